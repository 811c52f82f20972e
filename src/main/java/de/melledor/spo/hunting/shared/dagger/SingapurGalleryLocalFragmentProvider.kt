/*
 * Provider<Any> holding a CPSingapurGalleryFragmentSubcomponentImpl; get() calls its
 * CPSingapurGalleryLocalFragmentSubcomponentFactory() each time it is asked and returns the
 * result, widened to Any, without caching.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurGalleryLocalFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl.CPSingapurGalleryRootFragmentSubcomponentImpl.CPSingapurGalleryFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurGalleryLocalFragmentSubcomponentFactory()
}

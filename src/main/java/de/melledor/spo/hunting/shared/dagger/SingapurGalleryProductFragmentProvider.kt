/*
 * Wraps a CPSingapurGalleryFragmentSubcomponentImpl as a javax.inject.Provider; each get() calls
 * its CPSingapurGalleryProductFragmentSubcomponentFactory() anew and returns the result as Any,
 * storing nothing.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurGalleryProductFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl.CPSingapurGalleryRootFragmentSubcomponentImpl.CPSingapurGalleryFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurGalleryProductFragmentSubcomponentFactory()
}

/*
 * Each get() on this Provider<Any> calls CPSingapurGalleryFragmentSubcomponentFactory() on the
 * held subcomponent and returns that result; no value is kept between calls.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurGalleryFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl.CPSingapurGalleryRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurGalleryFragmentSubcomponentFactory()
}

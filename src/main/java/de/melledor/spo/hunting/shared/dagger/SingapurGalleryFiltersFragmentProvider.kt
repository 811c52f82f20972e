/*
 * Provider<Any> over the held subcomponent: get() forwards to
 * CPSingapurGalleryFiltersFragmentSubcomponentFactory() on every call and returns whatever it
 * yields, typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurGalleryFiltersFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl.CPSingapurGalleryRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurGalleryFiltersFragmentSubcomponentFactory()
}

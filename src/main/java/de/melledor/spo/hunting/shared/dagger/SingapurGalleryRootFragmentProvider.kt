/*
 * Provider<Any> whose get() calls CPSingapurGalleryRootFragmentSubcomponentFactory() on the held
 * subcomponent each time and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurGalleryRootFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurGalleryRootFragmentSubcomponentFactory()
}

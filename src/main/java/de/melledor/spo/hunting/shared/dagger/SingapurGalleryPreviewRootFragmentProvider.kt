/*
 * Provider<Any> that forwards every get() to
 * CPSingapurGalleryPreviewRootFragmentSubcomponentFactory() on the held subcomponent, returning
 * that call's result typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurGalleryPreviewRootFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl.CPSingapurGalleryRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurGalleryPreviewRootFragmentSubcomponentFactory()
}

/*
 * Provider<Any> bound to the held CPSingapurGalleryFragmentSubcomponentImpl instance; each get()
 * calls its CPSingapurGalleryDisconnFragmentSubcomponentFactory() afresh and returns the result as
 * Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurGalleryDisconnFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl.CPSingapurGalleryRootFragmentSubcomponentImpl.CPSingapurGalleryFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurGalleryDisconnFragmentSubcomponentFactory()
}

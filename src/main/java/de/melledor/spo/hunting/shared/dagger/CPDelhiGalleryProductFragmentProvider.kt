/*
 * Wraps the nested gallery subcomponent as a Provider<Any>; every get call invokes
 * CPDelhiGalleryProductFragmentSubcompon on impl and hands back the result typed only as Any, so
 * callers must cast.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiGalleryProductFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl.CPDelhiGalleryRootFragmentSubcomponentImpl.CPDelhiGalleryFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPDelhiGalleryProductFragmentSubcompon()


}

/*
 * Exposes the held subcomponent through Provider<Any>; each get call invokes
 * CPDti4GalleryRootFragmentSubcomponentF on it and returns the result untyped.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4GalleryRootFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPDti4GalleryRootFragmentSubcomponentF()


}

/*
 * Wraps the gallery root subcomponent as a Provider<Any>; each get call delegates to
 * CPDti4GalleryFiltersFragmentSubcompone and returns the result as Any for callers to cast.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4GalleryFiltersFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl.CPDti4GalleryRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPDti4GalleryFiltersFragmentSubcompone()


}

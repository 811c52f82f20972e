package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

/**
 * Each get() asks the subcomponent afresh, so whether results repeat is decided by that method.
 */
class DaggerGlobalComponentCPRootFragmentSubcomponentImplCPOverviewDti4RootFragmentSubcomponentImplCPDti4GalleryRootFragmentSubcomponentImplCPDti4GalleryFragmentSubcomponentImpl2(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl.CPDti4GalleryRootFragmentSubcomponentImpl.CPDti4GalleryFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPDti4GalleryProductFragmentSubcompone()


}

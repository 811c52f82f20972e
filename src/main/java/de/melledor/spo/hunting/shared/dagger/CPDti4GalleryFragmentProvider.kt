/*
 * Adapts the gallery root subcomponent to Provider<Any>, forwarding every get call to
 * CPDti4GalleryFragmentSubcomponentFacto and returning its result untyped.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4GalleryFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl.CPDti4GalleryRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPDti4GalleryFragmentSubcomponentFacto()


}

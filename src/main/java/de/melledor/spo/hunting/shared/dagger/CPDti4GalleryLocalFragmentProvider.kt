/*
 * Bridges the innermost gallery subcomponent to Provider<Any>: each get call invokes
 * CPDti4GalleryLocalFragmentSubcomponent on impl and returns that result as Any, so callers must
 * cast it.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4GalleryLocalFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl.CPDti4GalleryRootFragmentSubcomponentImpl.CPDti4GalleryFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPDti4GalleryLocalFragmentSubcomponent()


}

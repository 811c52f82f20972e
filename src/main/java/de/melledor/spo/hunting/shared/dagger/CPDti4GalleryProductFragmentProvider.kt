/*
 * Adapts the innermost gallery subcomponent to Provider<Any>: each get call forwards to
 * CPDti4GalleryProductFragmentSubcompone on impl and returns that result as Any, leaving the cast
 * to callers.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4GalleryProductFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl.CPDti4GalleryRootFragmentSubcomponentImpl.CPDti4GalleryFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPDti4GalleryProductFragmentSubcompone()


}

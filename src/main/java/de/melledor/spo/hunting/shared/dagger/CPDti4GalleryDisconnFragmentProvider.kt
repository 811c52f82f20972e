/*
 * Bridges the innermost gallery subcomponent to Provider<Any>: each get call invokes
 * CPDti4GalleryDisconnFragmentSubcompone on impl and returns that result as Any, leaving any cast
 * to the caller.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4GalleryDisconnFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl.CPDti4GalleryRootFragmentSubcomponentImpl.CPDti4GalleryFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPDti4GalleryDisconnFragmentSubcompone()


}

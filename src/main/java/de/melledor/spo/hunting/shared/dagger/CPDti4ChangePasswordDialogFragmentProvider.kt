/*
 * Exposes the held subcomponent through Provider<Any>, where each get call forwards to
 * CPDti4ChangePasswordDialogFragmentSubc and returns its result untyped.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4ChangePasswordDialogFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPDti4ChangePasswordDialogFragmentSubc()


}

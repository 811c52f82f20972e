/*
 * Wraps the held subcomponent as a javax.inject.Provider; each get() calls
 * CPHavannaChangePasswordDialogFragmentSubcomponentFactory() on it and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class HavannaChangePasswordDialogFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPHavannaChangePasswordDialogFragmentSubcomponentFactory()
}

/*
 * Wraps the held subcomponent as a javax.inject.Provider whose get() returns the result of
 * CPDataSingapurFragmentSubcomponentFactory(), typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class DataSingapurFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPDataSingapurFragmentSubcomponentFactory()
}

/*
 * Provider<Any> whose get() returns the held subcomponent's
 * CPSingapurSettingsFragmentSubcomponentFactory() result, calling it again on every get().
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurSettingsFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurSettingsFragmentSubcomponentFactory()
}

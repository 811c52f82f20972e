/*
 * Provider<Any> whose get() returns the held subcomponent's
 * CPTokioSettingsFragmentSubcomponentFactory() result, calling it again on every get().
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class TokioSettingsFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPTokioSettingsFragmentSubcomponentFactory()
}

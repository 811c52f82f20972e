/*
 * Provider<Any> whose get() calls CPSingapurProductSettingsFragmentSubcomponentFactory() on the
 * held subcomponent on each request and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurProductSettingsFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPSingapurProductSettingsFragmentSubcomponentFactory()
}

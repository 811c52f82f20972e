/*
 * Provider<Any> whose get() returns CPOverviewSingapurFragmentSubcomponentFactory() called on the
 * held subcomponent, repeating the call every time.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class SingapurOverviewFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewSingapurRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPOverviewSingapurFragmentSubcomponentFactory()
}

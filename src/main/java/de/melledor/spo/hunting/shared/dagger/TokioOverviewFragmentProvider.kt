/*
 * Provider<Any> whose get() returns CPOverviewTokioFragmentSubcomponentFactory() called on the
 * held subcomponent, repeating the call every time.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class TokioOverviewFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any = subcomponent.CPOverviewTokioFragmentSubcomponentFactory()
}

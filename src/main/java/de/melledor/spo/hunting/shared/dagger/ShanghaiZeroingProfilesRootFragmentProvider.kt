/*
 * Provider<Any> that, on each get(), calls
 * CPShanghaiZeroingProfilesRootFragmentSubcomponentFactory() on the held subcomponent and returns
 * the result without storing it.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class ShanghaiZeroingProfilesRootFragmentProvider(val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewShanghaiRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any =
      subcomponent.CPShanghaiZeroingProfilesRootFragmentSubcomponentFactory()
}

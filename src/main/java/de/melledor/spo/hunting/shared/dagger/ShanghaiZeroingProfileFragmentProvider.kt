/*
 * Provider<Any> whose get() calls CPShanghaiZeroingProfileFragmentSubcomponentFactory() on the
 * object held in fragment and returns that result, with no caching between calls.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class ShanghaiZeroingProfileFragmentProvider(val fragment: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewShanghaiRootFragmentSubcomponentImpl.CPShanghaiZeroingProfilesRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any =
      fragment.CPShanghaiZeroingProfileFragmentSubcomponentFactory()
}

/*
 * Provider<Any> over the held fragment object: every get() invokes its
 * CPShanghaiZeroingProfilesFragmentSubcomponentFactory() again and hands back the result, since
 * nothing is cached here.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class ShanghaiZeroingProfilesFragmentProvider(val fragment: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewShanghaiRootFragmentSubcomponentImpl.CPShanghaiZeroingProfilesRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any =
      fragment.CPShanghaiZeroingProfilesFragmentSubcomponentFactory()
}

/*
 * Lets callers that need a javax.inject.Provider reach
 * CPShanghaiZeroingProfilesRenameFragmentSubcomponentFactory() on the held fragment; get() repeats
 * that call each time and returns its result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class ShanghaiZeroingProfilesRenameFragmentProvider(val fragment: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewShanghaiRootFragmentSubcomponentImpl.CPShanghaiZeroingProfilesRootFragmentSubcomponentImpl) : Provider<Any> {
  public override fun `get`(): Any =
      fragment.CPShanghaiZeroingProfilesRenameFragmentSubcomponentFactory()
}

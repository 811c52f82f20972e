/*
 * Exposes the overview subcomponent through Provider<Any>; each get call forwards to
 * CPVictoryDeviceSettingsRootFragmentSub on impl and returns the result untyped.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPVictoryDeviceSettingsRootFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any =
      impl.CPVictoryDeviceSettingsRootFragmentSub()


}

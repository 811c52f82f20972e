/*
 * Adapts the device-settings root subcomponent to Provider<Any>: each get call invokes
 * CPVictoryDeviceSettingsFragmentSubcomp on it and returns the result as Any for callers to cast.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPVictoryDeviceSettingsFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl.CPVictoryDeviceSettingsRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPVictoryDeviceSettingsFragmentSubcomp()


}

/*
 * Wraps the device-settings root subcomponent as a Provider<Any>; every get call delegates to
 * CPVictoryBallisticDeviceSettingsFragme and returns that result as Any, so callers must cast it.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPVictoryBallisticDeviceSettingsFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl.CPVictoryDeviceSettingsRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any =
      subcomponent.CPVictoryBallisticDeviceSettingsFragme()


}

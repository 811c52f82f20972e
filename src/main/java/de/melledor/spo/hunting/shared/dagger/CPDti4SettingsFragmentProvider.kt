/*
 * Adapts the held subcomponent to Provider<Any>; every get call delegates to
 * CPDti4SettingsFragmentSubcomponentFact and returns the result typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4SettingsFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPDti4SettingsFragmentSubcomponentFact()


}

/*
 * Wraps the held subcomponent as a Provider<Any>, where each get call forwards to
 * CPDti4ProductSettingsFragmentSubcompon and returns its result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDti4ProductSettingsFragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPDti4ProductSettingsFragmentSubcompon()


}

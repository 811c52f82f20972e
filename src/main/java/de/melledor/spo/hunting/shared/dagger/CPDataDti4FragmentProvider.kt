/*
 * Adapts the held subcomponent to javax.inject Provider<Any>: each get call invokes
 * CPDataDti4FragmentSubcomponentFactory on it and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDataDti4FragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPDataDti4FragmentSubcomponentFactory()


}

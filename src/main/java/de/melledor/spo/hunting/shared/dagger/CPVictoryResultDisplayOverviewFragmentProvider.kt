/*
 * Wraps the overview subcomponent as a Provider<Any>, where every get call invokes
 * CPVictoryResultDisplayOverviewFragment on impl and returns its result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPVictoryResultDisplayOverviewFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPVictoryResultDisplayOverviewFragment()


}

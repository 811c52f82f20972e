/*
 * Adapts the overview subcomponent to Provider<Any>: each get call delegates to
 * CPVictoryUsageDataFragmentSubcomponent on impl and returns the result untyped.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPVictoryUsageDataFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPVictoryUsageDataFragmentSubcomponent()


}

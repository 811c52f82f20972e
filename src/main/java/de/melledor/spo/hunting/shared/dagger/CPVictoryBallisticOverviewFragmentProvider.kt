/*
 * Bridges the overview subcomponent to Provider<Any>, forwarding each get call to
 * CPVictoryBallisticOverviewFragmentSubc on impl and returning its result untyped.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPVictoryBallisticOverviewFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = impl.CPVictoryBallisticOverviewFragmentSubc()


}

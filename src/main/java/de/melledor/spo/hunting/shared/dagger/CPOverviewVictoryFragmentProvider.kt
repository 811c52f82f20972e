/*
 * Adapts the overview subcomponent to Provider<Any>: each get call invokes
 * CPOverviewVictoryFragmentSubcomponentF on impl and returns the result untyped.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPOverviewVictoryFragmentProvider(
  val impl: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewRootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any =
      impl.CPOverviewVictoryFragmentSubcomponentF()


}

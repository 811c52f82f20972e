/*
 * Exposes the held subcomponent through Provider<Any>, with each get call invoking
 * CPOverviewDti4FragmentSubcomponentFact on it and returning the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPOverviewDti4FragmentProvider(
  val subcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDti4RootFragmentSubcomponentImpl
) : Provider<Any> {
  public override fun get(): Any = subcomponent.CPOverviewDti4FragmentSubcomponentFact()


}

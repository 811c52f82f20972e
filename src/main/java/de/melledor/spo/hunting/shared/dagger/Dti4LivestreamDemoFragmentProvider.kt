/*
 * Each get() calls CPDti4LivestreamDemoFragmentSubcomponentFactory() on the held
 * CPDti4LivestreamActivitySubcomponentImpl and returns that value to the caller, typed only as
 * Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class Dti4LivestreamDemoFragmentProvider(private val dti4LivestreamActivitySubcomponent: DaggerGlobalComponent.CPDti4LivestreamActivitySubcomponentImpl) : Provider<Any> {
    override fun get(): Any = dti4LivestreamActivitySubcomponent.CPDti4LivestreamDemoFragmentSubcomponentFactory()
}

/*
 * Holds the Dti4 livestream activity subcomponent; every get() returns, as Any, the result of a
 * new CPDti4LivestreamFragmentSubcomponentFactory() call made on it.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class Dti4LivestreamFragmentProvider(private val dti4LivestreamActivitySubcomponent: DaggerGlobalComponent.CPDti4LivestreamActivitySubcomponentImpl) : Provider<Any> {
    override fun get(): Any = dti4LivestreamActivitySubcomponent.CPDti4LivestreamFragmentSubcomponentFactory()
}

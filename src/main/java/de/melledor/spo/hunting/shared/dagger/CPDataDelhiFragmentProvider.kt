/*
 * Exposes the overview subcomponent as a javax.inject.Provider: each get() call invokes its
 * CPDataDelhiFragmentSubcomponentFactory member and returns the result typed only as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDataDelhiFragmentProvider(
    val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl,
): Provider<Any> {
    /**
     * Nothing is cached, so the member is invoked again on every call.
     */
    override fun get(): Any {
        return overviewSubcomponent.CPDataDelhiFragmentSubcomponentFactory()
    }
}

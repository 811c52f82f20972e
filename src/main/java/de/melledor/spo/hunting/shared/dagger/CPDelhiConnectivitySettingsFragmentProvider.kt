/*
 * Wraps the overview subcomponent in a Provider whose get() forwards to
 * CPDelhiConnectivitySettingsFragmentSub on every call, handing callers the result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiConnectivitySettingsFragmentProvider(
    val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        return overviewSubcomponent.CPDelhiConnectivitySettingsFragmentSub()
    }
}

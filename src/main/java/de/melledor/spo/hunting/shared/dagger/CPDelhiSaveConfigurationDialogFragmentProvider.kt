/*
 * Wraps the overview subcomponent in a Provider whose get() forwards to
 * CPDelhiSaveConfigurationDialogFragment on every call, returning the result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiSaveConfigurationDialogFragmentProvider(
    val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        return overviewSubcomponent.CPDelhiSaveConfigurationDialogFragment()
    }
}

/*
 * Wraps the overview subcomponent in a Provider whose get() forwards to
 * CPDelhiFirmwareProgressDialogFragmentS on every call, returning the result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiFirmwareProgressDialogFragmentProvider(
    val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        return overviewSubcomponent.CPDelhiFirmwareProgressDialogFragmentS()
    }
}

/*
 * Wraps the overview subcomponent as a Provider whose get() forwards to
 * CPTokioRemoteControlFragmentSubcompone and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPOverviewTokioRemoteControlProvider(val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = overviewSubcomponent.CPTokioRemoteControlFragmentSubcompone()
}

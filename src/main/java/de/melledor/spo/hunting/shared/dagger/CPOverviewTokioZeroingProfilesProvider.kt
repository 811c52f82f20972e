/*
 * Adapts the held overview subcomponent to javax.inject.Provider: each get() calls its
 * CPTokioZeroingProfilesRootFragmentSubc and returns that result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPOverviewTokioZeroingProfilesProvider(val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = overviewSubcomponent.CPTokioZeroingProfilesRootFragmentSubc()
}

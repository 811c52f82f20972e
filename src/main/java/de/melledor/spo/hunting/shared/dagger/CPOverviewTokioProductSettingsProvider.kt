/*
 * Adapts the held overview subcomponent to javax.inject.Provider: each get() calls its
 * CPTokioProductSettingsFragmentSubcompo and returns that result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPOverviewTokioProductSettingsProvider(val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = overviewSubcomponent.CPTokioProductSettingsFragmentSubcompo()
}

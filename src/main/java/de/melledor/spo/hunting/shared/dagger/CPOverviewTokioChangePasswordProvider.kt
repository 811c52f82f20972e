/*
 * Adapts the held overview subcomponent to javax.inject.Provider: each get() calls its
 * CPTokioChangePasswordDialogFragmentSub and returns that result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPOverviewTokioChangePasswordProvider(val overviewSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = overviewSubcomponent.CPTokioChangePasswordDialogFragmentSub()
}

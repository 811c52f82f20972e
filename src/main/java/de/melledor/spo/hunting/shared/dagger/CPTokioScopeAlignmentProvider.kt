/*
 * Wraps the zeroing profiles root subcomponent, fixed at construction, as a Provider: each get()
 * calls CPTokioScopeAlignmentDialogSubcomponen and returns that result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioScopeAlignmentProvider(val zeroingProfilesRootSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioZeroingProfilesRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = zeroingProfilesRootSubcomponent.CPTokioScopeAlignmentDialogSubcomponen()
}

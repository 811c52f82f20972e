/*
 * Adapts the zeroing profiles root subcomponent, fixed at construction, to javax.inject.Provider:
 * every get() uses that same reference, calling CPTokioZeroingProfilesRenameFragmentSu and
 * returning the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioZeroingProfilesRenameProvider(val zeroingProfilesRootSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioZeroingProfilesRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = zeroingProfilesRootSubcomponent.CPTokioZeroingProfilesRenameFragmentSu()
}

/*
 * Wraps the zeroing profiles root subcomponent, fixed at construction, as a Provider: every get()
 * uses that same reference, calling CPTokioZeroingProfilesFragmentSubcompo and returning the
 * result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioZeroingProfilesFragmentProvider(val zeroingProfilesRootSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioZeroingProfilesRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = zeroingProfilesRootSubcomponent.CPTokioZeroingProfilesFragmentSubcompo()
}

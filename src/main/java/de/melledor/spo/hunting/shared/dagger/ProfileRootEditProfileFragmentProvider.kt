/*
 * Each get() returns, typed as Any, the result of calling
 * BallisticEditProfileFragmentSubcomponentFactory() on the profile-root subcomponent that sits
 * under the ballistic details tablet subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class ProfileRootEditProfileFragmentProvider(private val profileRootSubcomponent: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticProfileRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = profileRootSubcomponent.BallisticEditProfileFragmentSubcomponentFactory()
}

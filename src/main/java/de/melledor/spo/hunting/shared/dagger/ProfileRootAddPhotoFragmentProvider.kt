/*
 * Wraps the profile-root subcomponent nested inside the ballistic details tablet subcomponent;
 * each get() calls BallisticAddPhotoFragmentSubcomponentFactory() on it and returns the result as
 * Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class ProfileRootAddPhotoFragmentProvider(private val profileRootSubcomponent: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticProfileRootFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = profileRootSubcomponent.BallisticAddPhotoFragmentSubcomponentFactory()
}

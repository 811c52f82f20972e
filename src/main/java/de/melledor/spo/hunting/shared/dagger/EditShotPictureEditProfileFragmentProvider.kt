/*
 * Each get() calls BallisticEditProfileFragmentSubcomponentFactory() on the edit-shot-picture
 * subcomponent, nested two levels below DaggerGlobalComponent's ballistic root, and returns that
 * result typed as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class EditShotPictureEditProfileFragmentProvider(private val subcomponent: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticEditShotPictureFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = subcomponent.BallisticEditProfileFragmentSubcomponentFactory()
}

/*
 * Holds the edit-shot-picture subcomponent nested under BallisticRootFragmentSubcomponentImpl and
 * BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl; each get() returns its
 * BallisticAddPhotoFragmentSubcomponentFactory() result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class EditShotPictureAddPhotoFragmentProvider(private val subcomponent: DaggerGlobalComponent.BallisticRootFragmentSubcomponentImpl.BI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticEditShotPictureFragmentSubcomponentImpl) : Provider<Any> {
    override fun get(): Any = subcomponent.BallisticAddPhotoFragmentSubcomponentFactory()
}

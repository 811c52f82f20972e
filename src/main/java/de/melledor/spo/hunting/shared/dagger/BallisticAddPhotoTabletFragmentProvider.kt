/*
 * Exposes, through Provider<Any>, the BallisticAddPhoto factory of the
 * BallisticEditShotPictureFragment subcomponent nested under NI_BDTF.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticAddPhotoTabletFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticEditShotPictureFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * The factory call runs again on every get(), and the result is typed only as Any.
     */
    override fun get(): Any =
        subcomponent.BallisticAddPhotoFragmentSubcomponentFactory()
}

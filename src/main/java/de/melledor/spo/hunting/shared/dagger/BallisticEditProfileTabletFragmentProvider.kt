/*
 * Exposes, through Provider<Any>, the BallisticEditProfile factory of the
 * BallisticEditShotPictureFragment subcomponent nested under NI_BDTF.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticEditProfileTabletFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDTF_BallisticDetailsRootTabletFragmentSubcomponentImpl.BallisticEditShotPictureFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * The factory call runs again on every get(); callers must cast the Any result themselves.
     */
    override fun get(): Any =
        subcomponent.BallisticEditProfileFragmentSubcomponentFactory()
}

/*
 * Exposes, through Provider<Any>, the BallisticEditProfile factory of the
 * BallisticEditShotPictureFragment subcomponent nested under NI_BDF.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticEditProfileFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDF_BallisticDetailsRootFragmentSubcomponentImpl.BallisticEditShotPictureFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * The factory call runs again on every get(), and the result is typed only as Any.
     */
    override fun get(): Any =
        subcomponent.BallisticEditProfileFragmentSubcomponentFactory()
}

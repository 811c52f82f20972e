/*
 * Exposes, through Provider<Any>, the BallisticShotPictures factory of the
 * BallisticTabsRootFragment subcomponent nested under NI_BDF.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class BallisticTabsShotPicturesFragmentProvider(
    val subcomponent: DaggerGlobalComponent.NewsRootFragmentSubcomponentImpl.NI_BDF_BallisticDetailsRootFragmentSubcomponentImpl.BallisticTabsRootFragmentSubcomponentImpl
) : Provider<Any> {
    /**
     * The factory call runs again on every get(), and the result is typed only as Any.
     */
    override fun get(): Any =
        subcomponent.BallisticShotPicturesFragmentSubcomponentFactory()
}

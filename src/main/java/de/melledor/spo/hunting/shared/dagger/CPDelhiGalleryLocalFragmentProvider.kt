/*
 * Adapts the gallery fragment subcomponent, nested below the gallery root subcomponent, to a
 * Provider whose get() forwards to CPDelhiGalleryLocalFragmentSubcomponen.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiGalleryLocalFragmentProvider(
    val galleryFragmentSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl.CPDelhiGalleryRootFragmentSubcomponentImpl.CPDelhiGalleryFragmentSubcomponentImpl,
): Provider<Any> {
    /**
     * Each call goes back to the captured subcomponent; no result is kept here.
     */
    override fun get(): Any {
        return galleryFragmentSubcomponent.CPDelhiGalleryLocalFragmentSubcomponen()
    }
}

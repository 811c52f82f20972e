/*
 * Adapts the gallery fragment subcomponent, which sits one level below the gallery root
 * subcomponent, to a Provider whose get() forwards to CPDelhiGalleryDisconnectedFragmentSubc.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiGalleryDisconnectedFragmentProvider(
    val galleryFragmentSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl.CPDelhiGalleryRootFragmentSubcomponentImpl.CPDelhiGalleryFragmentSubcomponentImpl,
): Provider<Any> {
    /**
     * Callers receive Any and must cast the result themselves.
     */
    override fun get(): Any {
        return galleryFragmentSubcomponent.CPDelhiGalleryDisconnectedFragmentSubc()
    }
}

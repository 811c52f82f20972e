/*
 * Adapts the gallery root subcomponent to a Provider whose get() forwards to
 * CPDelhiGalleryLocalPreviewFragmentSubc on each call and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiGalleryLocalPreviewFragmentProvider(
    val gallerySubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl.CPDelhiGalleryRootFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        return gallerySubcomponent.CPDelhiGalleryLocalPreviewFragmentSubc()
    }
}

/*
 * Adapts the gallery root subcomponent, nested inside the overview subcomponent, to a Provider
 * whose get() forwards to CPDelhiGalleryFiltersFragmentSubcompon and returns Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPDelhiGalleryFiltersFragmentProvider(
    val gallerySubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewDelhiRootFragmentSubcomponentImpl.CPDelhiGalleryRootFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        return gallerySubcomponent.CPDelhiGalleryFiltersFragmentSubcompon()
    }
}

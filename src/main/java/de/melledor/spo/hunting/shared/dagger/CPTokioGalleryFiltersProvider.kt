/*
 * Wraps the gallery root subcomponent, fixed at construction, as a Provider whose get() forwards
 * to CPTokioGalleryFiltersFragmentSubcompon and returns Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioGalleryFiltersProvider(val galleryRootSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioGalleryRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = galleryRootSubcomponent.CPTokioGalleryFiltersFragmentSubcompon()
}

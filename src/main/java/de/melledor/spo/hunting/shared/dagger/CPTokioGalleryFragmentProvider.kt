/*
 * Adapts the gallery root subcomponent, fixed at construction, to javax.inject.Provider: each
 * get() calls CPTokioGalleryFragmentSubcomponentFact and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioGalleryFragmentProvider(val galleryRootSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioGalleryRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = galleryRootSubcomponent.CPTokioGalleryFragmentSubcomponentFact()

}

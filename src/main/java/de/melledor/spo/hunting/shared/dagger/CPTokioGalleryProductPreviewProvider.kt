/*
 * Wraps the gallery root subcomponent, fixed at construction, as a Provider whose get() forwards
 * to CPTokioGalleryProductPreviewFragmentSu and returns Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioGalleryProductPreviewProvider(val galleryRootSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioGalleryRootFragmentSubcomponent)
    : Provider<Any> {
    override fun get(): Any = galleryRootSubcomponent.CPTokioGalleryProductPreviewFragmentSu()
}

/*
 * Wraps the gallery fragment subcomponent, fixed at construction, as a Provider: every get() uses
 * that same reference, calling CPTokioGalleryLocalFragmentSubcomponen and returning the result as
 * Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioGalleryLocalProvider(val galleryFragmentSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioGalleryRootFragmentSubcomponent.CPTokioGalleryFragmentSubcomponentImpl)
    : Provider<Any> {
    override fun get(): Any = galleryFragmentSubcomponent.CPTokioGalleryLocalFragmentSubcomponen()
}

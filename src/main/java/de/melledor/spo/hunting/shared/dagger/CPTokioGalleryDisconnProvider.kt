/*
 * Adapts the gallery fragment subcomponent, fixed at construction, to javax.inject.Provider: every
 * get() uses that same reference, calling CPTokioGalleryDisconnFragmentSubcompon and returning the
 * result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPTokioGalleryDisconnProvider(val galleryFragmentSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPOverviewTokioRootFragmentSubcomponent.CPTokioGalleryRootFragmentSubcomponent.CPTokioGalleryFragmentSubcomponentImpl)
    : Provider<Any> {
    override fun get(): Any = galleryFragmentSubcomponent.CPTokioGalleryDisconnFragmentSubcompon()
}

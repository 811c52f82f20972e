/*
 * Creates the view model for previewing a single Sentosa gallery product. It depends on the
 * gallery product view model and the gallery filters provider. Both arrive as concrete factories
 * and are recast once into typed providers when this factory is constructed. Each get() returns a
 * new preview view model, seen only as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryProductPreviewViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryProductViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryProductViewModel_Factory

import javax.inject.Provider

class CPSentosaGalleryPreviewModule_ProvideSentosaGalleryProductPreviewViewModelFactory(
    val module: CPSentosaGalleryPreviewModule,
    productViewModelFactory: CPSentosaGalleryProductViewModel_Factory,
    galleryFiltersFactory: CPSentosaGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory
) : Factory<Any> {

    /**
     * Unlike the local preview factory, this factory gets its parent view model from the parent's
     * own factory class rather than from a plain Provider.
     */
    val productViewModelProvider: Provider<CPSentosaGalleryProductViewModel> =
        productViewModelFactory as Provider<CPSentosaGalleryProductViewModel>

    val galleryFiltersProvider: Provider<ICPGalleryFiltersProvider> =
        galleryFiltersFactory as Provider<ICPGalleryFiltersProvider>

    /**
     * The product view model is fetched before the filters provider, which matches the
     * constructor's parameter order.
     */
    override fun get(): Any =
        CPSentosaGalleryProductPreviewViewModel(
            productViewModelProvider.get(),
            galleryFiltersProvider.get()
        )
}

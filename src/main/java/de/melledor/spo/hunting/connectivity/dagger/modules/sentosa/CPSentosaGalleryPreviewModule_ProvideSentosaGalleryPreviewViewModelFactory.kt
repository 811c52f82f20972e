/*
 * Assembles the view model for previewing locally stored Sentosa gallery items. It combines four
 * inputs: the local gallery view model, a gallery filters provider, the application Context and a
 * gallery path provider for Sentosa item models. The filters, context and path inputs arrive as
 * concrete factories, and each is recast once into a Provider of the needed type at construction.
 * get() draws one value from every provider, in that order, to build a new preview view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryLocalPreviewViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryLocalViewModel
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPSentosaGalleryPreviewModule_ProvideSentosaGalleryPreviewViewModelFactory(
    val module: CPSentosaGalleryPreviewModule,
    val localViewModelProvider: Provider<CPSentosaGalleryLocalViewModel>,
    galleryFiltersFactory: CPSentosaGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory,
    contextFactory: AppModule_AppContextFactory,
    galleryPathFactory: CPSentosaGalleryProvidersModule_ProvideFilePathProviderFactory
) : Factory<Any> {

    /**
     * This is the same filters factory type that the product preview view model uses, so both
     * previews get filters built from the app Context.
     */
    val galleryFiltersProvider: Provider<ICPGalleryFiltersProvider> =
        galleryFiltersFactory as Provider<ICPGalleryFiltersProvider>

    val contextProvider: Provider<Context> = contextFactory as Provider<Context>

    /**
     * This is the path-provider factory that wraps the app Context in a
     * SentosaGalleryPathProvider, typed here for Sentosa gallery item models.
     */
    val galleryPathProvider: Provider<IGalleryPathProvider<ICPSentosaGalleryItemModel>> =
        galleryPathFactory as Provider<IGalleryPathProvider<ICPSentosaGalleryItemModel>>

    /**
     * The parent local view model is passed first, followed by filters, context and path provider.
     * Every call builds a new preview view model.
     */
    override fun get(): Any =
        CPSentosaGalleryLocalPreviewViewModel(
            localViewModelProvider.get(),
            galleryFiltersProvider.get(),
            contextProvider.get(),
            galleryPathProvider.get()
        )
}

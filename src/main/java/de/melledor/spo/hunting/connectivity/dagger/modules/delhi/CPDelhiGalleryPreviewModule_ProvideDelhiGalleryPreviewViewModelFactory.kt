/*
 * Creates the local gallery preview view model for Dagger from four providers: the local gallery
 * view model, the gallery filters provider, the context and the gallery path provider. Each get
 * call builds a new preview view model and asks each provider once, in constructor order.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import android.content.Context
import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryLocalPreviewViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryLocalViewModel
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import javax.inject.Provider

class CPDelhiGalleryPreviewModule_ProvideDelhiGalleryPreviewViewModelFactory(
  val module: CPDelhiGalleryPreviewModule,
  galleryLocalViewModelProvider: Provider<CPDelhiGalleryLocalViewModel>,
  filtersProvider: CPDelhiGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory,
  contextProvider: AppModule_AppContextFactory,
  pathProvider: CPDelhiGalleryProvidersModule_ProvideFilePathProviderFactory,
) : Factory<CPDelhiGalleryLocalPreviewViewModel> {
    val galleryLocalViewModelProvider: Provider<CPDelhiGalleryLocalViewModel> =
        galleryLocalViewModelProvider

    /**
     * The concrete filters provider factory is widened to the ICPGalleryFiltersProvider interface,
     * so the view model sees only that interface.
     */
    val filtersProvider: Provider<ICPGalleryFiltersProvider> = filtersProvider

    /**
     * The context factory is widened to a plain Provider of Context.
     */
    val contextProvider: Provider<Context> = contextProvider

    /**
     * The path provider is typed for ICPGalleryItemModel, so the preview view model can only
     * resolve paths for items of that model type.
     */
    val pathProvider: Provider<IGalleryPathProvider<ICPGalleryItemModel>> = pathProvider

    override
  fun `get`(): CPDelhiGalleryLocalPreviewViewModel  =
      CPDelhiGalleryLocalPreviewViewModel(galleryLocalViewModelProvider.get(),
      filtersProvider.get(), contextProvider.get(), pathProvider.get())
}

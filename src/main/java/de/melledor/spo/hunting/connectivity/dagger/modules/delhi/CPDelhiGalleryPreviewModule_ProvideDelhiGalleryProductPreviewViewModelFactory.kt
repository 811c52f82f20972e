/*
 * Creates the gallery product preview view model for Dagger from the product gallery view model,
 * the gallery filters provider and the analytics provider. Each get call builds a new preview view
 * model. The product view model comes straight from its own factory, so whether it is shared
 * depends on that factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductPreviewViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductViewModel_Factory
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import javax.inject.Provider

class CPDelhiGalleryPreviewModule_ProvideDelhiGalleryProductPreviewViewModelFactory(
  val module: CPDelhiGalleryPreviewModule,
  productViewModelProvider: CPDelhiGalleryProductViewModel_Factory,
  filtersProvider: CPDelhiGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory,
) : Factory<CPDelhiGalleryProductPreviewViewModel> {
    /**
     * The product view model factory is widened to a plain Provider of the view model.
     */
    val productViewModelProvider: Provider<CPDelhiGalleryProductViewModel> =
        productViewModelProvider

    val filtersProvider: Provider<ICPGalleryFiltersProvider> = filtersProvider

    /**
     * The analytics factory is widened to the IAnalyticsProvider interface, so the preview view
     * model is tied to that interface and not to the module factory.
     */
    val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

    override
  fun `get`(): CPDelhiGalleryProductPreviewViewModel  =
      CPDelhiGalleryProductPreviewViewModel(productViewModelProvider.get(),
      filtersProvider.get(), analyticsProvider.get())
}

/*
 * Produces CPTokioGalleryPreviewViewModel by combining the local gallery view model with gallery
 * filters and analytics.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryLocalViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryPreviewViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import javax.inject.Provider

/**
 * CPOverviewTokioGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory is referenced
 * without an import, so it must live in this same package.
 */
class CPTokioGalleryPreviewModule_ProvideTokioGalleryPreviewViewModelFactory(
  @JvmField val module: CPTokioGalleryPreviewModule,
  @JvmField val localViewModelProvider: Provider<CPTokioGalleryLocalViewModel>,
  galleryFiltersProvider: CPOverviewTokioGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory
) : Factory<CPTokioGalleryPreviewViewModel> {

  @JvmField
  val galleryFiltersProvider: Provider<ICPGalleryFiltersProvider> = galleryFiltersProvider

  @JvmField
  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

  /**
   * Each call pulls the local view model from its provider. Whether that instance is shared with
   * other screens depends on how the provider is bound.
   */
  override fun get(): CPTokioGalleryPreviewViewModel {
    return CPTokioGalleryPreviewViewModel(localViewModelProvider.get(), galleryFiltersProvider.get(), analyticsProvider.get())
  }
}

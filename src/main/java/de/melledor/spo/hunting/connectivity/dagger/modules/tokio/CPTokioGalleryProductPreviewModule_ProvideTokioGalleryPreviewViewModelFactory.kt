/*
 * Builds CPTokioGalleryProductPreviewViewModel from a product view model, the gallery filters
 * provider and analytics.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductPreviewViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductViewModel_Factory
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import javax.inject.Provider

/**
 * Unlike the gallery preview factory, which accepts any Provider for its inner view model, this
 * one requires CPTokioGalleryProductViewModel_Factory. That ties the product view model to that
 * factory's construction.
 */
class CPTokioGalleryProductPreviewModule_ProvideTokioGalleryPreviewViewModelFactory(
  @JvmField val module: CPTokioGalleryProductPreviewModule,
  productViewModelProvider: CPTokioGalleryProductViewModel_Factory,
  galleryFiltersProvider: CPOverviewTokioGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory
) : Factory<CPTokioGalleryProductPreviewViewModel> {

  /**
   * The field is widened to the plain Provider type, so get() does not depend on the concrete
   * factory class.
   */
  @JvmField
  val productViewModelProvider: Provider<CPTokioGalleryProductViewModel> = productViewModelProvider

  @JvmField
  val galleryFiltersProvider: Provider<ICPGalleryFiltersProvider> = galleryFiltersProvider

  @JvmField
  val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider

  /**
   * Every call requests a product view model, a filters provider and an analytics provider, then
   * hands them to the constructor in that order.
   */
  override fun get(): CPTokioGalleryProductPreviewViewModel {
    return CPTokioGalleryProductPreviewViewModel(productViewModelProvider.get(), galleryFiltersProvider.get(), analyticsProvider.get())
  }
}

/*
 * Builds CPTokioGalleryProductPreviewViewModel for Dagger from the Tokio product gallery view
 * model, the ICPGalleryFiltersProvider and the IAnalyticsProvider. The three providers are kept
 * unresolved until get(), which fetches each and passes them in constructor order.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPTokioGalleryProductPreviewViewModel_Factory implements Factory<CPTokioGalleryProductPreviewViewModel> {
  /**
   * Compared with the Sentosa product-preview factory, this one also requires an analytics
   * provider.
   */
  public final Provider<CPTokioGalleryProductViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPTokioGalleryProductPreviewViewModel_Factory(
      Provider<CPTokioGalleryProductViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Each call creates a separate view model.
   */
  @Override
  public CPTokioGalleryProductPreviewViewModel get() {
    return new CPTokioGalleryProductPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        analyticsProviderProvider.get());
  }
}

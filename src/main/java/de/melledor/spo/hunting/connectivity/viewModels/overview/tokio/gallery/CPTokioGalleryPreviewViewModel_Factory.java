/*
 * Creates CPTokioGalleryPreviewViewModel from the Tokio local gallery view model, the gallery
 * filters interface and the analytics interface. The providers are resolved only when get() runs,
 * once each per call.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPTokioGalleryPreviewViewModel_Factory implements Factory<CPTokioGalleryPreviewViewModel> {
  /**
   * The root is the local gallery view model, while the product-preview factory uses the Tokio
   * product view model instead.
   */
  public final Provider<CPTokioGalleryLocalViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPTokioGalleryPreviewViewModel_Factory(
      Provider<CPTokioGalleryLocalViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Returns a new instance on every call.
   */
  @Override
  public CPTokioGalleryPreviewViewModel get() {
    return new CPTokioGalleryPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        analyticsProviderProvider.get());
  }
}

/*
 * Dagger factory producing a CPDti4GalleryPreviewViewModel whose root is the DTI4 local gallery
 * view model, together with a gallery filters provider and an analytics provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPDti4GalleryPreviewViewModel_Factory implements Factory {
  public final Provider<CPDti4GalleryLocalViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPDti4GalleryPreviewViewModel_Factory(
      Provider<CPDti4GalleryLocalViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * A new preview view model per call, with arguments fetched root first, then filters, then
   * analytics, mirroring the constructor.
   */
  @Override
  public final Object get() {
    return new CPDti4GalleryPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        analyticsProviderProvider.get());
  }
}

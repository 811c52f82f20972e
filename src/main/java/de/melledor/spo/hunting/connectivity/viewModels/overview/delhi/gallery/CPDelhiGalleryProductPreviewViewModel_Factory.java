/*
 * Dagger factory producing a CPDelhiGalleryProductPreviewViewModel from the product gallery view
 * model, the gallery filters provider and an analytics provider. Every get() call returns a fresh
 * instance.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPDelhiGalleryProductPreviewViewModel_Factory implements Factory {
  public final Provider<CPDelhiGalleryProductViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPDelhiGalleryProductPreviewViewModel_Factory(
      Provider<CPDelhiGalleryProductViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Arguments are passed root, filters, analytics, matching the constructor order; each provider's
   * get() runs once per call, so an unscoped dependency is recreated for every view model built.
   */
  @Override
  public final Object get() {
    return new CPDelhiGalleryProductPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        analyticsProviderProvider.get());
  }
}

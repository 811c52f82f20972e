/*
 * Creates CPSingapurGalleryPreviewViewModel for Dagger from the Singapur local gallery view model,
 * a gallery filters provider and the IAnalyticsProvider interface. All three providers are
 * resolved afresh inside get().
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPSingapurGalleryPreviewViewModel_Factory implements Factory<CPSingapurGalleryPreviewViewModel> {
  /**
   * The root here is the local gallery view model, not CPSingapurGalleryViewModel, which the
   * product and disconnected factories use.
   */
  public final Provider<CPSingapurGalleryLocalViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPSingapurGalleryPreviewViewModel_Factory(
      Provider<CPSingapurGalleryLocalViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * A new preview view model is built on each call.
   */
  @Override
  public CPSingapurGalleryPreviewViewModel get() {
    return new CPSingapurGalleryPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        analyticsProviderProvider.get());
  }
}

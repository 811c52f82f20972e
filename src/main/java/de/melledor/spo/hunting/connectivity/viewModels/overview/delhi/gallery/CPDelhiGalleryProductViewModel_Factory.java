/*
 * Supplies CPDelhiGalleryProductViewModel instances to Dagger. The constructor stores seven
 * providers, and get() resolves each of them once per call to build a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import java.io.File;

import javax.inject.Provider;

/**
 * Acts as a Provider<CPDelhiGalleryProductViewModel> itself, since Factory extends Provider.
 */
public final class CPDelhiGalleryProductViewModel_Factory implements Factory<CPDelhiGalleryProductViewModel> {
  public final Provider<CPDelhiGalleryViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IConnectedProductService> serviceProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  /**
   * Typed only as File, so the directory handed over is whatever the graph binds for File here.
   * This class neither creates nor checks it.
   */
  public final Provider<File> previewDirectoryProvider;

  public CPDelhiGalleryProductViewModel_Factory(
      Provider<CPDelhiGalleryViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IConnectedProductService> serviceProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<File> previewDirectoryProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.serviceProvider = serviceProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.previewDirectoryProvider = previewDirectoryProvider;
  }

  /**
   * Arguments resolve left to right, rootProvider first and previewDirectoryProvider last, and are
   * passed by position in the view model's parameter order. An exception from any provider ends
   * the call before the constructor runs.
   */
  @Override
  public CPDelhiGalleryProductViewModel get() {
    return new CPDelhiGalleryProductViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        serviceProvider.get(),
        globalSettingsProvider.get(),
        connectedProductCacheProvider.get(),
        analyticsProviderProvider.get(),
        previewDirectoryProvider.get());
  }
}

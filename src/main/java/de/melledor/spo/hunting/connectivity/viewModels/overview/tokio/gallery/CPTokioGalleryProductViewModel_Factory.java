/*
 * Builds a CPTokioGalleryProductViewModel for Dagger from eight stored providers. The constructor
 * only stores them. Each get() call asks every provider once and passes the results, in a fixed
 * order, to a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import java.io.File;

import javax.inject.Provider;

public final class CPTokioGalleryProductViewModel_Factory implements Factory<CPTokioGalleryProductViewModel> {
  public final Provider<CPTokioGalleryViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  /**
   * serviceProvider and connectedProductServiceProvider share one type. A swap in get() or in the
   * view model's constructor would compile without error and give each role the other's instance.
   */
  public final Provider<IConnectedProductService> serviceProvider;

  public final Provider<IConnectedProductService> connectedProductServiceProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  /**
   * This is a plain File with no other type information, so the binding that supplies it decides
   * which directory the view model receives.
   */
  public final Provider<File> previewDirectoryProvider;

  public CPTokioGalleryProductViewModel_Factory(
      Provider<CPTokioGalleryViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IConnectedProductService> serviceProvider,
      Provider<IConnectedProductService> connectedProductServiceProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<File> previewDirectoryProvider) {
    // Each provider is stored as given. A null provider only fails later, when get() calls it.
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.serviceProvider = serviceProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.previewDirectoryProvider = previewDirectoryProvider;
  }

  @Override
  public CPTokioGalleryProductViewModel get() {
    // Arguments are positional and must match the view model's constructor order, which matters
    // most for the two IConnectedProductService arguments. If any provider throws, no view model
    // is built.
    return new CPTokioGalleryProductViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        serviceProvider.get(),
        connectedProductServiceProvider.get(),
        connectedProductCacheProvider.get(),
        analyticsProviderProvider.get(),
        globalSettingsProvider.get(),
        previewDirectoryProvider.get());
  }
}

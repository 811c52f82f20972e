/*
 * Dagger factory for CPSingapurGalleryProductViewModel. It combines the Singapur gallery view
 * model with the concrete CPSingapurGalleryFiltersProvider, the connected products service, the
 * media cache, the concrete AnalyticsProvider and global settings. The six providers are stored at
 * construction, and each is asked for a value only when get() builds a view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.singapur.CPSingapurGalleryFiltersProvider;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class CPSingapurGalleryProductViewModel_Factory implements Factory<CPSingapurGalleryProductViewModel> {
  public final Provider<CPSingapurGalleryViewModel> rootProvider;

  /**
   * This asks for the Singapur-specific filters class, whereas the preview factories take the
   * ICPGalleryFiltersProvider interface.
   */
  public final Provider<CPSingapurGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<ConnectedProductsService> connectedProductServiceProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  /**
   * This is the concrete AnalyticsProvider, whereas the Singapur preview factory asks for the
   * IAnalyticsProvider interface.
   */
  public final Provider<AnalyticsProvider> analyticsProviderProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public CPSingapurGalleryProductViewModel_Factory(
      Provider<CPSingapurGalleryViewModel> rootProvider,
      Provider<CPSingapurGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<ConnectedProductsService> connectedProductServiceProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider,
      Provider<GlobalSettings> globalSettingsProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  /**
   * Each call resolves all six providers. Whether view models share these dependencies depends on
   * how each provider is bound.
   */
  @Override
  public CPSingapurGalleryProductViewModel get() {
    return new CPSingapurGalleryProductViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        connectedProductServiceProvider.get(),
        connectedProductCacheProvider.get(),
        analyticsProviderProvider.get(),
        globalSettingsProvider.get());
  }
}

/*
 * Dagger factory for CPDti4GalleryProductViewModel, which needs the DTI4 gallery view model as
 * root, the DTI4 gallery filters provider, the connected products service, a connected products
 * media cache, an analytics provider and the global settings. Apart from the cache, these are
 * concrete classes rather than interfaces.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.dti4.CPDti4GalleryFiltersProvider;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class CPDti4GalleryProductViewModel_Factory implements Factory {
  public final Provider<CPDti4GalleryViewModel> rootProvider;

  /**
   * Bound to the DTI4-specific filters class, not the shared ICPGalleryFiltersProvider interface
   * used by the preview factories.
   */
  public final Provider<CPDti4GalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<ConnectedProductsService> connectedProductServiceProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  /**
   * Concrete AnalyticsProvider here, whereas the preview factories take the IAnalyticsProvider
   * interface.
   */
  public final Provider<AnalyticsProvider> analyticsProviderProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public CPDti4GalleryProductViewModel_Factory(
      Provider<CPDti4GalleryViewModel> rootProvider,
      Provider<CPDti4GalleryFiltersProvider> galleryFiltersProviderProvider,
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
   * All six providers are resolved on each call in declaration order and passed positionally;
   * since several arguments are unrelated types, a reordering in the constructor would show up as
   * a compile error here.
   */
  @Override
  public final Object get() {
    return new CPDti4GalleryProductViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        connectedProductServiceProvider.get(),
        connectedProductCacheProvider.get(),
        analyticsProviderProvider.get(),
        globalSettingsProvider.get());
  }
}

/*
 * Builds a CPTokioGalleryLocalViewModel for Dagger from seven stored providers. The constructor
 * only stores them. Each get() call asks every provider once and hands the results to a new view
 * model in constructor order.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import javax.inject.Provider;

public final class CPTokioGalleryLocalViewModel_Factory implements Factory<CPTokioGalleryLocalViewModel> {
  /**
   * The factory holds providers rather than instances, so every get() reads the bindings as they
   * are at that moment.
   */
  public final Provider<CPTokioGalleryViewModel> rootProvider;

  public final Provider<IConnectedProductService> serviceProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  /**
   * The provider is typed with ICPGalleryItemModel, so the binding must supply an
   * IGalleryPathProvider for exactly that generic type.
   */
  public final Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public CPTokioGalleryLocalViewModel_Factory(
      Provider<CPTokioGalleryViewModel> rootProvider,
      Provider<IConnectedProductService> serviceProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IGlobalSettings> globalSettingsProvider) {
    // Each provider is stored as given. A null provider only fails later, when get() calls it.
    this.rootProvider = rootProvider;
    this.serviceProvider = serviceProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.galleryPathProviderProvider = galleryPathProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  @Override
  public CPTokioGalleryLocalViewModel get() {
    // Arguments are positional and must follow the view model's constructor order. If any provider
    // throws, the exception leaves get() and no view model is built.
    return new CPTokioGalleryLocalViewModel(
        rootProvider.get(),
        serviceProvider.get(),
        connectedProductCacheProvider.get(),
        galleryFiltersProviderProvider.get(),
        galleryPathProviderProvider.get(),
        analyticsProviderProvider.get(),
        globalSettingsProvider.get());
  }
}

/*
 * Creates CPDti4GalleryLocalViewModel instances for Dagger from seven providers. The constructor
 * stores them untouched. get() resolves one value from each and hands them to the view model
 * constructor, so every call yields a new view model, while any sharing of dependencies is left to
 * how each provider is bound.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import javax.inject.Provider;

/**
 * Factory extends Provider, so an instance can be injected where a
 * Provider<CPDti4GalleryLocalViewModel> is needed.
 */
public final class CPDti4GalleryLocalViewModel_Factory implements Factory<CPDti4GalleryLocalViewModel> {
  public final Provider<CPDti4GalleryViewModel> rootProvider;

  public final Provider<IConnectedProductService> serviceProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  /**
   * The path provider is parameterized by ICPGalleryItemModel, so the binding must match that
   * exact generic type.
   */
  public final Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public CPDti4GalleryLocalViewModel_Factory(
      Provider<CPDti4GalleryViewModel> rootProvider,
      Provider<IConnectedProductService> serviceProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<IGlobalSettings> globalSettingsProvider) {
    this.rootProvider = rootProvider;
    this.serviceProvider = serviceProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.galleryPathProviderProvider = galleryPathProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  /**
   * Order matters here. Argument expressions run left to right, so rootProvider.get() comes first
   * and globalSettingsProvider.get() last. The values go in by position, matching the view model
   * constructor's parameter order: root, service, cache, filters, path provider, analytics,
   * settings.
   */
  @Override
  public CPDti4GalleryLocalViewModel get() {
    return new CPDti4GalleryLocalViewModel(
        rootProvider.get(),
        serviceProvider.get(),
        connectedProductCacheProvider.get(),
        galleryFiltersProviderProvider.get(),
        galleryPathProviderProvider.get(),
        analyticsProviderProvider.get(),
        globalSettingsProvider.get());
  }
}

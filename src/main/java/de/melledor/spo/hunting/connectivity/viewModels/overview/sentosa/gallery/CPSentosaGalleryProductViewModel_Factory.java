/*
 * Builds a CPSentosaGalleryProductViewModel for Dagger from nine injected providers. The
 * constructor only stores the providers and resolves nothing. Each get() call asks every provider
 * once and passes the results, in a fixed order, to a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.managers.ICPSentosaMediaManager;
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.connectivity.providers.sentosa.CPMediaStoreProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import java.io.File;

import javax.inject.Provider;

public final class CPSentosaGalleryProductViewModel_Factory implements Factory<CPSentosaGalleryProductViewModel> {
  /**
   * The factory keeps providers rather than values, so each view model receives whatever the
   * bindings supply when get() runs, not when the factory is built.
   */
  public final Provider<CPSentosaGalleryViewModel> rootProvider;

  public final Provider<ICPSentosaMediaManager> mediaManagerProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IConnectedProductService> serviceProvider;

  public final Provider<IConnectedProductsMediaCache> connectedProductCacheProvider;

  /**
   * This is a plain File with no other type information, so the binding that supplies it decides
   * which directory the view model receives.
   */
  public final Provider<File> previewDirectoryProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<CPMediaStoreProvider> mediaStoreProviderProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPSentosaGalleryProductViewModel_Factory(
      Provider<CPSentosaGalleryViewModel> rootProvider,
      Provider<ICPSentosaMediaManager> mediaManagerProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IConnectedProductService> serviceProvider,
      Provider<IConnectedProductsMediaCache> connectedProductCacheProvider,
      Provider<File> previewDirectoryProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<CPMediaStoreProvider> mediaStoreProviderProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    // Each provider is stored as given. A null provider only fails later, when get() calls it.
    this.rootProvider = rootProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.serviceProvider = serviceProvider;
    this.connectedProductCacheProvider = connectedProductCacheProvider;
    this.previewDirectoryProvider = previewDirectoryProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.mediaStoreProviderProvider = mediaStoreProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public CPSentosaGalleryProductViewModel get() {
    // Arguments are positional and must follow the view model's constructor order. If that
    // constructor's parameters change order, this list must change with them. If any provider
    // throws, the exception leaves get() and no view model is built.
    return new CPSentosaGalleryProductViewModel(
        rootProvider.get(),
        mediaManagerProvider.get(),
        galleryFiltersProviderProvider.get(),
        serviceProvider.get(),
        connectedProductCacheProvider.get(),
        previewDirectoryProvider.get(),
        globalSettingsProvider.get(),
        mediaStoreProviderProvider.get(),
        analyticsProviderProvider.get());
  }
}

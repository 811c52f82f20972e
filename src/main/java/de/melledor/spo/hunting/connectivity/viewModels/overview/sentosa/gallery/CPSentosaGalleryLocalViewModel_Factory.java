/*
 * Builds CPSentosaGalleryLocalViewModel instances for Dagger from eight providers. The constructor
 * only keeps them. get() asks each provider for a value and passes all eight to the view model
 * constructor, so each call yields a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel;
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import javax.inject.Provider;

/**
 * Factory extends Provider, so this object serves as a Provider<CPSentosaGalleryLocalViewModel> in
 * the graph.
 */
public final class CPSentosaGalleryLocalViewModel_Factory implements Factory<CPSentosaGalleryLocalViewModel> {
  public final Provider<CPSentosaGalleryViewModel> rootViewModelProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  /**
   * Typed to ICPSentosaGalleryItemModel rather than the shared gallery item type, so a binding for
   * that exact generic type is required.
   */
  public final Provider<IGalleryPathProvider<ICPSentosaGalleryItemModel>> galleryPathProviderProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IConnectedProductsMediaCache> mediaCacheProvider;

  public final Provider<IConnectedProductService> connectedProductServiceProvider;

  /**
   * Only the Context type is requested, so which Context arrives depends on the binding.
   */
  public final Provider<Context> contextProvider;

  public final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPSentosaGalleryLocalViewModel_Factory(
      Provider<CPSentosaGalleryViewModel> rootViewModelProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<IGalleryPathProvider<ICPSentosaGalleryItemModel>> galleryPathProviderProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IConnectedProductsMediaCache> mediaCacheProvider,
      Provider<IConnectedProductService> connectedProductServiceProvider,
      Provider<Context> contextProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.rootViewModelProvider = rootViewModelProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.galleryPathProviderProvider = galleryPathProviderProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.mediaCacheProvider = mediaCacheProvider;
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.contextProvider = contextProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Arguments are evaluated left to right, rootViewModelProvider first and
   * analyticsProviderProvider last, and are passed by position. They must stay in the view model
   * constructor's order, with Context seventh and analytics eighth. An exception from any provider
   * stops the call before the constructor runs.
   */
  @Override
  public CPSentosaGalleryLocalViewModel get() {
    return new CPSentosaGalleryLocalViewModel(
        rootViewModelProvider.get(),
        globalSettingsProvider.get(),
        galleryPathProviderProvider.get(),
        galleryFiltersProviderProvider.get(),
        mediaCacheProvider.get(),
        connectedProductServiceProvider.get(),
        contextProvider.get(),
        analyticsProviderProvider.get());
  }
}

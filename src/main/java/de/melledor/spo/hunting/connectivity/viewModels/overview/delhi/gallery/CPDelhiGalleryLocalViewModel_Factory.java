/*
 * Dagger factory for CPDelhiGalleryLocalViewModel: the constructor keeps seven providers, and
 * get() builds a new view model from one value of each. The gallery path provider is typed to
 * ICPGalleryItemModel, and a Context is supplied through its own provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnectedProductsMediaCache;

import javax.inject.Provider;

/**
 * The fields hold providers, not values, so nothing is resolved until get() is called, and every
 * call resolves them again.
 */
public final class CPDelhiGalleryLocalViewModel_Factory implements Factory<CPDelhiGalleryLocalViewModel> {
  public final Provider<CPDelhiGalleryViewModel> rootProvider;

  public final Provider<IGlobalSettings> globalSettingsProvider;

  public final Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<IConnectedProductsMediaCache> cacheProvider;

  public final Provider<IConnectedProductService> serviceProvider;

  /**
   * Only Provider<Context> is declared here, so which Context is supplied is up to the binding,
   * not this class.
   */
  public final Provider<Context> contextProvider;

  public CPDelhiGalleryLocalViewModel_Factory(
      Provider<CPDelhiGalleryViewModel> rootProvider,
      Provider<IGlobalSettings> globalSettingsProvider,
      Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<IConnectedProductsMediaCache> cacheProvider,
      Provider<IConnectedProductService> serviceProvider,
      Provider<Context> contextProvider) {
    this.rootProvider = rootProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.galleryPathProviderProvider = galleryPathProviderProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.cacheProvider = cacheProvider;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads every provider once, left to right in argument order, starting with
   * rootProvider. The results are passed by position, so the arguments must keep the
   * CPDelhiGalleryLocalViewModel constructor's parameter order.
   */
  @Override
  public CPDelhiGalleryLocalViewModel get() {
    return new CPDelhiGalleryLocalViewModel(
        rootProvider.get(),
        globalSettingsProvider.get(),
        galleryPathProviderProvider.get(),
        galleryFiltersProviderProvider.get(),
        cacheProvider.get(),
        serviceProvider.get(),
        contextProvider.get());
  }
}

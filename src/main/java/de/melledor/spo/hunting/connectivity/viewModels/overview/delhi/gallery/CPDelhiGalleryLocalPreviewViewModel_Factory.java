/*
 * Dagger factory for CPDelhiGalleryLocalPreviewViewModel, combining the local gallery view model
 * as root, a gallery filters provider, an Android Context and a gallery path provider. Each get()
 * asks all four providers in turn and passes their results to the constructor in the same order,
 * so a change to that constructor's parameter list must be mirrored here.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;

import javax.inject.Provider;

public final class CPDelhiGalleryLocalPreviewViewModel_Factory implements Factory {
  public final Provider<CPDelhiGalleryLocalViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<Context> contextProvider;

  /**
   * Yields a path provider typed for gallery item models; it is the last constructor argument.
   */
  public final Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider;

  public CPDelhiGalleryLocalPreviewViewModel_Factory(
      Provider<CPDelhiGalleryLocalViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<Context> contextProvider,
      Provider<IGalleryPathProvider<ICPGalleryItemModel>> galleryPathProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.contextProvider = contextProvider;
    this.galleryPathProviderProvider = galleryPathProviderProvider;
  }

  /**
   * Dependencies are fetched lazily here rather than at factory construction, so a provider can
   * still be unbound when the factory is built, as long as it resolves before get() is called.
   */
  @Override
  public final Object get() {
    return new CPDelhiGalleryLocalPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        contextProvider.get(),
        galleryPathProviderProvider.get());
  }
}

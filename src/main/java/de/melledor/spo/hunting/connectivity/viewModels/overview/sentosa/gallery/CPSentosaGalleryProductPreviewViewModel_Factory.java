/*
 * Creates CPSentosaGalleryProductPreviewViewModel objects for Dagger by combining the product
 * gallery view model with a gallery filters provider. Both dependencies are fetched from their
 * providers only when get() is called, not when the factory is built.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;

import javax.inject.Provider;

public final class CPSentosaGalleryProductPreviewViewModel_Factory implements Factory<CPSentosaGalleryProductPreviewViewModel> {
  public final Provider<CPSentosaGalleryProductViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public CPSentosaGalleryProductPreviewViewModel_Factory(
      Provider<CPSentosaGalleryProductViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
  }

  /**
   * A new view model is returned on every call, even if the providers hand back shared instances.
   */
  @Override
  public CPSentosaGalleryProductPreviewViewModel get() {
    return new CPSentosaGalleryProductPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get());
  }
}

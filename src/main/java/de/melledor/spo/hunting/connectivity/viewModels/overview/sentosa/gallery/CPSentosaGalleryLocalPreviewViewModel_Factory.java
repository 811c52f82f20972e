/*
 * Supplies Dagger with CPSentosaGalleryLocalPreviewViewModel instances built from four providers:
 * the local gallery view model, gallery filters, an Android Context and a gallery path provider
 * typed to ICPSentosaGalleryItemModel. The providers are only held until get() runs, which
 * resolves all four and hands them to the view model constructor.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel;
import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider;

import javax.inject.Provider;

public final class CPSentosaGalleryLocalPreviewViewModel_Factory implements Factory<CPSentosaGalleryLocalPreviewViewModel> {
  public final Provider<CPSentosaGalleryLocalViewModel> rootProvider;

  public final Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider;

  public final Provider<Context> contextProvider;

  /**
   * The type argument ties the path provider to Sentosa gallery items, so a path provider for
   * another item type is not accepted here.
   */
  public final Provider<IGalleryPathProvider<ICPSentosaGalleryItemModel>> galleryPathProviderProvider;

  public CPSentosaGalleryLocalPreviewViewModel_Factory(
      Provider<CPSentosaGalleryLocalViewModel> rootProvider,
      Provider<ICPGalleryFiltersProvider> galleryFiltersProviderProvider,
      Provider<Context> contextProvider,
      Provider<IGalleryPathProvider<ICPSentosaGalleryItemModel>> galleryPathProviderProvider) {
    this.rootProvider = rootProvider;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
    this.contextProvider = contextProvider;
    this.galleryPathProviderProvider = galleryPathProviderProvider;
  }

  /**
   * Arguments follow the constructor's parameter order. All four have different types, so swapping
   * two of them would fail to compile rather than wire the wrong dependency.
   */
  @Override
  public CPSentosaGalleryLocalPreviewViewModel get() {
    return new CPSentosaGalleryLocalPreviewViewModel(
        rootProvider.get(),
        galleryFiltersProviderProvider.get(),
        contextProvider.get(),
        galleryPathProviderProvider.get());
  }
}

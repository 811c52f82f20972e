/*
 * Supplies a CPDelhiGalleryFiltersViewModel to Dagger by handing a CPDelhiGalleryFiltersProvider
 * to CPDelhiGalleryFiltersModule.provideViewModel.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.providers.delhi.CPDelhiGalleryFiltersProvider;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryFiltersViewModel;

import javax.inject.Provider;

public final class CPDelhiGalleryFiltersModule_ProvideViewModelFactory implements Factory {
  public final CPDelhiGalleryFiltersModule module;

  /**
   * A Provider of the filters provider. It is resolved lazily, only when get() is called, and once
   * per call.
   */
  public final Provider<CPDelhiGalleryFiltersProvider> galleryFiltersProviderProvider;

  public CPDelhiGalleryFiltersModule_ProvideViewModelFactory(
      CPDelhiGalleryFiltersModule module,
      Provider<CPDelhiGalleryFiltersProvider> galleryFiltersProviderProvider) {
    this.module = module;
    this.galleryFiltersProviderProvider = galleryFiltersProviderProvider;
  }

  @Override
  public final Object get() {
    return provideViewModel(module, galleryFiltersProviderProvider.get());
  }

  public static CPDelhiGalleryFiltersViewModel provideViewModel(
      CPDelhiGalleryFiltersModule instance,
      CPDelhiGalleryFiltersProvider galleryFiltersProvider) {
    // Throws a NullPointerException if the module returns null, so an injected view model is
    // always non-null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideViewModel(galleryFiltersProvider));
  }
}

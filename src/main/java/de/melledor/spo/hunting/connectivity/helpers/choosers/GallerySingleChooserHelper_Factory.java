/*
 * Builds a GallerySingleChooserHelper from a Context and a GalleryPathProvider, taking both from
 * their providers each time get runs.
 */
package de.melledor.spo.hunting.connectivity.helpers.choosers;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider;

import javax.inject.Provider;

public final class GallerySingleChooserHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<GalleryPathProvider> galleryPathProviderProvider;

  public GallerySingleChooserHelper_Factory(
      Provider<Context> contextProvider,
      Provider<GalleryPathProvider> galleryPathProviderProvider) {
    this.contextProvider = contextProvider;
    this.galleryPathProviderProvider = galleryPathProviderProvider;
  }

  @Override
  public final Object get() {
    // Returns a new instance on each call as Object, since the Factory is used without a type
    // argument.
    return new GallerySingleChooserHelper(contextProvider.get(), galleryPathProviderProvider.get());
  }
}

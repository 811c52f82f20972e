/*
 * Builds CPSentosaGalleryLocalNavigator objects for Dagger by calling the local-gallery fragment
 * provider and the gallery root provider on each get().
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalFragment;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPSentosaGalleryLocalNavigator_Factory implements Factory {
  public final Provider<CPSentosaGalleryLocalFragment> fragmentProvider;

  // Source of the gallery-level root navigator interface passed as the second constructor
  // argument; the overview-level Sentosa root is not injected here.
  public final Provider<ICPSentosaGalleryRootNavigator> rootProvider;

  public CPSentosaGalleryLocalNavigator_Factory(
      Provider<CPSentosaGalleryLocalFragment> fragmentProvider,
      Provider<ICPSentosaGalleryRootNavigator> rootProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootProvider = rootProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried in argument order, fragment first, and each call yields a new
    // navigator.
    return new CPSentosaGalleryLocalNavigator(fragmentProvider.get(), rootProvider.get());
  }
}

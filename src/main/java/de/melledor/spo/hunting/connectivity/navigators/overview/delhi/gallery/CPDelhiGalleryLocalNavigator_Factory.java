/*
 * Dagger Factory for CPDelhiGalleryLocalNavigator. It holds a provider for the local-gallery
 * fragment and a provider for ICPDelhiGalleryRootNavigator, and get() passes both results to a new
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryLocalFragment;

import javax.inject.Provider;

public final class CPDelhiGalleryLocalNavigator_Factory
        implements Factory<CPDelhiGalleryLocalNavigator> {
    public final Provider<CPDelhiGalleryLocalFragment> fragmentProvider;

    public final Provider<ICPDelhiGalleryRootNavigator> rootProvider;

    public CPDelhiGalleryLocalNavigator_Factory(
            Provider<CPDelhiGalleryLocalFragment> fragmentProvider,
            Provider<ICPDelhiGalleryRootNavigator> rootProvider) {
        this.fragmentProvider = fragmentProvider;
        this.rootProvider = rootProvider;
    }

    /**
     * A fresh navigator is created on every call from the providers' current results, fragment
     * first.
     */
    @Override
    public CPDelhiGalleryLocalNavigator get() {
        return new CPDelhiGalleryLocalNavigator(fragmentProvider.get(), rootProvider.get());
    }
}

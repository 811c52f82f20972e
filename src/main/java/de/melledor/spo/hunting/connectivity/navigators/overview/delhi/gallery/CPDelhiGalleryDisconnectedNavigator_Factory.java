/*
 * Dagger Factory for CPDelhiGalleryDisconnectedNavigator. It keeps a provider for the
 * disconnected-gallery fragment and a provider for the ICPDelhiGalleryRootNavigator interface.
 * get() combines what they return into a navigator that is tied to the gallery's root navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryDisconnectedFragment;

import javax.inject.Provider;

public final class CPDelhiGalleryDisconnectedNavigator_Factory implements Factory<CPDelhiGalleryDisconnectedNavigator> {
    public final Provider<CPDelhiGalleryDisconnectedFragment> fragmentProvider;

    public final Provider<ICPDelhiGalleryRootNavigator> rootNavigatorProvider;

    public CPDelhiGalleryDisconnectedNavigator_Factory(
            Provider<CPDelhiGalleryDisconnectedFragment> fragmentProvider,
            Provider<ICPDelhiGalleryRootNavigator> rootNavigatorProvider) {
        this.fragmentProvider = fragmentProvider;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    /**
     * Each call queries both providers anew, fragment first and root navigator second, and
     * constructs a separate navigator instance.
     */
    @Override
    public CPDelhiGalleryDisconnectedNavigator get() {
        return new CPDelhiGalleryDisconnectedNavigator(
                fragmentProvider.get(),
                rootNavigatorProvider.get());
    }
}

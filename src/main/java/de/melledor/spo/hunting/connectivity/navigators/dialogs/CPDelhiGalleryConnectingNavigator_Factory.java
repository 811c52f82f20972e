/*
 * Dagger Factory for CPDelhiGalleryConnectingNavigator. It holds a single provider of
 * CPDelhiGalleryConnectingDialogFragment, and each get() asks that provider for a fragment and
 * passes it to a freshly constructed navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment;

import javax.inject.Provider;

public final class CPDelhiGalleryConnectingNavigator_Factory
        implements Factory<CPDelhiGalleryConnectingNavigator> {
    public final Provider<CPDelhiGalleryConnectingDialogFragment> fragmentProvider;

    public CPDelhiGalleryConnectingNavigator_Factory(
            Provider<CPDelhiGalleryConnectingDialogFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CPDelhiGalleryConnectingNavigator get() {
        return new CPDelhiGalleryConnectingNavigator(fragmentProvider.get());
    }
}

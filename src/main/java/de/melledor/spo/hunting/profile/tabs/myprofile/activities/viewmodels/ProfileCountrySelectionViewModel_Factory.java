/*
 * A Dagger Factory that creates a new ProfileCountrySelectionViewModel on each get call, using the
 * AndroidStringProvider taken from stringProviderProvider.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.activities.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.common.AndroidStringProvider;

import javax.inject.Provider;

public final class ProfileCountrySelectionViewModel_Factory implements Factory {
    public final Provider<AndroidStringProvider> stringProviderProvider;

    public ProfileCountrySelectionViewModel_Factory(
            Provider<AndroidStringProvider> stringProviderProvider) {
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public final Object get() {
        // No result is stored here, so two calls give two separate view models.
        return new ProfileCountrySelectionViewModel(stringProviderProvider.get());
    }
}

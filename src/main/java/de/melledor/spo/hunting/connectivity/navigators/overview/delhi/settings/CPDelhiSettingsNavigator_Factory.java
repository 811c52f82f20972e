/*
 * Dagger Factory for CPDelhiSettingsNavigator. It keeps a provider of the overview root navigator
 * and a provider of the settings fragment, and on each get() constructs a navigator from both.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiSettingsFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;

import javax.inject.Provider;

public final class CPDelhiSettingsNavigator_Factory implements Factory<CPDelhiSettingsNavigator> {
    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public final Provider<CPDelhiSettingsFragment> fragmentProvider;

    public CPDelhiSettingsNavigator_Factory(
            Provider<ICPOverviewDelhiRootNavigator> rootProvider,
            Provider<CPDelhiSettingsFragment> fragmentProvider) {
        this.rootProvider = rootProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Both providers are called every time, in constructor order, so each result is a distinct
     * navigator.
     */
    @Override
    public CPDelhiSettingsNavigator get() {
        return new CPDelhiSettingsNavigator(rootProvider.get(), fragmentProvider.get());
    }
}

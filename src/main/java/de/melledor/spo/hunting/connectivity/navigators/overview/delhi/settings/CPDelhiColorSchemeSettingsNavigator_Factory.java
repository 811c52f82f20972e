/*
 * Dagger Factory for CPDelhiColorSchemeSettingsNavigator. It holds a provider of the colour scheme
 * fragment and a provider of the overview root navigator, and get() builds the navigator from
 * both.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors.CPDelhiColorSchemeFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;

import javax.inject.Provider;

public final class CPDelhiColorSchemeSettingsNavigator_Factory implements Factory<CPDelhiColorSchemeSettingsNavigator> {
    public final Provider<CPDelhiColorSchemeFragment> fragmentProvider;

    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public CPDelhiColorSchemeSettingsNavigator_Factory(
            Provider<CPDelhiColorSchemeFragment> fragmentProvider,
            Provider<ICPOverviewDelhiRootNavigator> rootProvider) {
        this.fragmentProvider = fragmentProvider;
        this.rootProvider = rootProvider;
    }

    /**
     * Unlike the other settings factories here, the fragment comes first and the root navigator
     * second, matching this navigator's constructor. Each call creates a new navigator.
     */
    @Override
    public CPDelhiColorSchemeSettingsNavigator get() {
        return new CPDelhiColorSchemeSettingsNavigator(fragmentProvider.get(), rootProvider.get());
    }
}

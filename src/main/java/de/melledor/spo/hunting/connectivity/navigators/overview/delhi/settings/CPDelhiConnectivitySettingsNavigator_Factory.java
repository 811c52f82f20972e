/*
 * Dagger Factory for CPDelhiConnectivitySettingsNavigator. It keeps a provider of the overview
 * root navigator and a provider of the connectivity settings fragment, and combines their results
 * into a navigator on each get().
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiConnectivitySettingsFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;

import javax.inject.Provider;

public final class CPDelhiConnectivitySettingsNavigator_Factory  implements Factory<CPDelhiConnectivitySettingsNavigator> {
    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public final Provider<CPDelhiConnectivitySettingsFragment> fragmentProvider;

    public CPDelhiConnectivitySettingsNavigator_Factory(
            Provider<ICPOverviewDelhiRootNavigator> rootProvider,
            Provider<CPDelhiConnectivitySettingsFragment> fragmentProvider) {
        this.rootProvider = rootProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Providers are called in constructor order, root navigator first and then fragment, and a
     * separate navigator is returned every time without caching.
     */
    @Override
    public CPDelhiConnectivitySettingsNavigator get() {
        return new CPDelhiConnectivitySettingsNavigator(rootProvider.get(), fragmentProvider.get());
    }
}

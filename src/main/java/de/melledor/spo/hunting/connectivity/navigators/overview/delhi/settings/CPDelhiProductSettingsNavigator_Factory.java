/*
 * Dagger Factory for CPDelhiProductSettingsNavigator. It holds a provider of the overview root
 * navigator and a provider of the product settings fragment, and get() combines them into a
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiProductSettingsFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;

import javax.inject.Provider;

public final class CPDelhiProductSettingsNavigator_Factory implements Factory<CPDelhiProductSettingsNavigator> {
    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public final Provider<CPDelhiProductSettingsFragment> fragmentProvider;

    public CPDelhiProductSettingsNavigator_Factory(
            Provider<ICPOverviewDelhiRootNavigator> rootProvider,
            Provider<CPDelhiProductSettingsFragment> fragmentProvider) {
        this.rootProvider = rootProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * A new navigator is built per call from the providers' current results, root navigator first
     * and fragment second, matching the constructor.
     */
    @Override
    public CPDelhiProductSettingsNavigator get() {
        return new CPDelhiProductSettingsNavigator(rootProvider.get(), fragmentProvider.get());
    }
}

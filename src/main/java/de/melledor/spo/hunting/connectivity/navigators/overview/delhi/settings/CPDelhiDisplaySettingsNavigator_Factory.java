/*
 * Dagger Factory for CPDelhiDisplaySettingsNavigator. It stores a provider of the overview root
 * navigator and a provider of the display settings fragment, and get() passes both results to a
 * new navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiDisplaySettingsFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;

import javax.inject.Provider;

public final class CPDelhiDisplaySettingsNavigator_Factory  implements Factory<CPDelhiDisplaySettingsNavigator>{
    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public final Provider<CPDelhiDisplaySettingsFragment> fragmentProvider;

    public CPDelhiDisplaySettingsNavigator_Factory(
            Provider<ICPOverviewDelhiRootNavigator> rootProvider,
            Provider<CPDelhiDisplaySettingsFragment> fragmentProvider) {
        this.rootProvider = rootProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Each call constructs another navigator from fresh provider results, root navigator before
     * fragment, as the constructor expects.
     */
    @Override
    public CPDelhiDisplaySettingsNavigator get() {
        return new CPDelhiDisplaySettingsNavigator(rootProvider.get(), fragmentProvider.get());
    }
}

/*
 * Dagger Factory for CPDelhiProfileNavigator. It gathers three providers: the overview root
 * navigator, the profile fragment, and a shared-preferences provider for a checkbox dialog. get()
 * builds the navigator from all three, so the profile screen can navigate through the root and
 * read or store the checkbox dialog preference.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.profile;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.profile.CPDelhiProfileFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator;
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider;

import javax.inject.Provider;

public final class CPDelhiProfileNavigator_Factory implements Factory<CPDelhiProfileNavigator> {
    public final Provider<ICPOverviewDelhiRootNavigator> rootProvider;

    public final Provider<CPDelhiProfileFragment> fragmentProvider;

    public final Provider<ICPCheckboxDialogSharedPrefsProvider> checkboxSharedPrefsProviderProvider;

    public CPDelhiProfileNavigator_Factory(
            Provider<ICPOverviewDelhiRootNavigator> rootProvider,
            Provider<CPDelhiProfileFragment> fragmentProvider,
            Provider<ICPCheckboxDialogSharedPrefsProvider> checkboxSharedPrefsProviderProvider) {
        this.rootProvider = rootProvider;
        this.fragmentProvider = fragmentProvider;
        this.checkboxSharedPrefsProviderProvider = checkboxSharedPrefsProviderProvider;
    }

    /**
     * Every call asks all three providers again, in the constructor's order of root, fragment,
     * then checkbox shared-prefs provider, and returns a new navigator; the factory keeps no built
     * instance.
     */
    @Override
    public CPDelhiProfileNavigator get() {
        return new CPDelhiProfileNavigator(
                rootProvider.get(),
                fragmentProvider.get(),
                checkboxSharedPrefsProviderProvider.get());
    }
}

/*
 * Dagger Factory for CPDelhiHowToConnectNavigator. It combines two providers, one for the
 * how-to-connect fragment and one for CPRootFragment, and feeds what they return into the
 * navigator's constructor.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiHowToConnectFragment;
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment;

import javax.inject.Provider;

public final class CPDelhiHowToConnectNavigator_Factory implements Factory<CPDelhiHowToConnectNavigator> {
    public final Provider<CPDelhiHowToConnectFragment> fragmentProvider;

    public final Provider<CPRootFragment> rootFragmentProvider;

    public CPDelhiHowToConnectNavigator_Factory(
            Provider<CPDelhiHowToConnectFragment> fragmentProvider,
            Provider<CPRootFragment> rootFragmentProvider) {
        this.fragmentProvider = fragmentProvider;
        this.rootFragmentProvider = rootFragmentProvider;
    }

    /**
     * Each call asks both providers again, fragment first and root fragment second, matching the
     * constructor, and returns a new navigator; nothing is cached here.
     */
    @Override
    public CPDelhiHowToConnectNavigator get() {
        return new CPDelhiHowToConnectNavigator(fragmentProvider.get(), rootFragmentProvider.get());
    }
}

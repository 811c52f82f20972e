/*
 * Dagger Factory for CPSentosaHowToConnectNavigator. It pairs a provider of the how-to-connect
 * fragment with a provider of the ICPRootNavigator interface, so the navigator receives its root
 * navigator through the interface rather than a fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaHowToConnectFragment;
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator;

import javax.inject.Provider;

public final class CPSentosaHowToConnectNavigator_Factory implements Factory<CPSentosaHowToConnectNavigator> {
    public final Provider<CPSentosaHowToConnectFragment> fragmentProvider;

    public final Provider<ICPRootNavigator> rootNavigatorProvider;

    public CPSentosaHowToConnectNavigator_Factory(
            Provider<CPSentosaHowToConnectFragment> fragmentProvider,
            Provider<ICPRootNavigator> rootNavigatorProvider) {
        this.fragmentProvider = fragmentProvider;
        this.rootNavigatorProvider = rootNavigatorProvider;
    }

    /**
     * Both providers are queried on every call, fragment first and then root navigator, in
     * constructor order, and a fresh navigator is returned each time.
     */
    @Override
    public CPSentosaHowToConnectNavigator get() {
        return new CPSentosaHowToConnectNavigator(
                fragmentProvider.get(),
                rootNavigatorProvider.get());
    }
}

/*
 * Dagger Factory for CPShanghaiHowToConnectNavigator. It holds a provider of ICPRootNavigator and
 * a provider of the how-to-connect fragment, and builds the navigator from both on each get().
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiHowToConnectFragment;
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator;

import javax.inject.Provider;

public final class CPShanghaiHowToConnectNavigator_Factory implements Factory<CPShanghaiHowToConnectNavigator> {
    public final Provider<ICPRootNavigator> rootNavigatorProvider;

    public final Provider<CPShanghaiHowToConnectFragment> fragmentProvider;

    public CPShanghaiHowToConnectNavigator_Factory(
            Provider<ICPRootNavigator> rootNavigatorProvider,
            Provider<CPShanghaiHowToConnectFragment> fragmentProvider) {
        this.rootNavigatorProvider = rootNavigatorProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Argument order follows this navigator's constructor, root navigator first and fragment
     * second, which is the reverse of the Sentosa how-to factory. Each call yields a new
     * navigator.
     */
    @Override
    public CPShanghaiHowToConnectNavigator get() {
        return new CPShanghaiHowToConnectNavigator(
                rootNavigatorProvider.get(),
                fragmentProvider.get());
    }
}

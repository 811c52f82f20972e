/*
 * Dagger Factory for CPDelhiConnectingNavigator. It keeps a provider of
 * CPDelhiConnectingDialogFragment, and each get() takes a fragment from that provider and wraps it
 * in a newly constructed navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiConnectingDialogFragment;

import javax.inject.Provider;

public final class CPDelhiConnectingNavigator_Factory implements Factory<CPDelhiConnectingNavigator> {
    public final Provider<CPDelhiConnectingDialogFragment> fragmentProvider;

    public CPDelhiConnectingNavigator_Factory(
            Provider<CPDelhiConnectingDialogFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CPDelhiConnectingNavigator get() {
        return new CPDelhiConnectingNavigator(fragmentProvider.get());
    }
}

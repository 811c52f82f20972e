/*
 * Dagger Factory for CPSentosaConnectingNavigator. It holds a provider for the connecting dialog
 * fragment and a provider for CPRootFragment, and get() uses both to build the navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaConnectingDialogFragment;
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment;

import javax.inject.Provider;

public final class CPSentosaConnectingNavigator_Factory
        implements Factory<CPSentosaConnectingNavigator> {
    public final Provider<CPSentosaConnectingDialogFragment> fragmentProvider;

    public final Provider<CPRootFragment> parentFragmentProvider;

    public CPSentosaConnectingNavigator_Factory(
            Provider<CPSentosaConnectingDialogFragment> fragmentProvider,
            Provider<CPRootFragment> parentFragmentProvider) {
        this.fragmentProvider = fragmentProvider;
        this.parentFragmentProvider = parentFragmentProvider;
    }

    /**
     * Every call builds a new navigator from whatever the two providers return at that moment,
     * dialog fragment first and parent root fragment second; no navigator is reused between calls.
     */
    @Override
    public CPSentosaConnectingNavigator get() {
        return new CPSentosaConnectingNavigator(
                fragmentProvider.get(),
                parentFragmentProvider.get());
    }
}

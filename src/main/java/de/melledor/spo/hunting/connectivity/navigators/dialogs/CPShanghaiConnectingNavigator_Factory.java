/*
 * Dagger Factory for CPShanghaiConnectingNavigator. It stores one provider of
 * CPConnectingShanghaiDialogFragment, and each get() pulls a fragment from it and hands it to a
 * newly created navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingShanghaiDialogFragment;

import javax.inject.Provider;

public final class CPShanghaiConnectingNavigator_Factory
        implements Factory<CPShanghaiConnectingNavigator> {
    public final Provider<CPConnectingShanghaiDialogFragment> fragmentProvider;

    public CPShanghaiConnectingNavigator_Factory(
            Provider<CPConnectingShanghaiDialogFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CPShanghaiConnectingNavigator get() {
        return new CPShanghaiConnectingNavigator(fragmentProvider.get());
    }
}

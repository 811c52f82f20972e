package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

public final class CPShanghaiConnectingNavigator_Factory
        implements Factory<CPShanghaiConnectingNavigator> {
    @Override
    public CPShanghaiConnectingNavigator get() {
        throw null;
    }
}

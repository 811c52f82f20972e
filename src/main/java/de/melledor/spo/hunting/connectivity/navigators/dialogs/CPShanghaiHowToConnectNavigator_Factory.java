package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

public final class CPShanghaiHowToConnectNavigator_Factory implements Factory<CPShanghaiHowToConnectNavigator> {
    @Override
    public CPShanghaiHowToConnectNavigator get() {
        throw null;
    }
}

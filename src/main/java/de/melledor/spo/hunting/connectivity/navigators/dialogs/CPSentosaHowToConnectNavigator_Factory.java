package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

public final class CPSentosaHowToConnectNavigator_Factory implements Factory<CPSentosaHowToConnectNavigator> {
    @Override
    public CPSentosaHowToConnectNavigator get() {
        throw null;
    }
}

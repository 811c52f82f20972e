package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

public final class CPDelhiHowToConnectNavigator_Factory implements Factory<CPDelhiHowToConnectNavigator> {
    @Override
    public CPDelhiHowToConnectNavigator get() {
        throw null;
    }
}

package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

public final class CPDelhiConnectingNavigator_Factory implements Factory<CPDelhiConnectingNavigator> {
    @Override
    public CPDelhiConnectingNavigator get() {
        throw null;
    }
}

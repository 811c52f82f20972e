package de.melledor.spo.hunting.connectivity.navigators.dialogs;

import dagger.internal.Factory;

public final class CPSentosaConnectingNavigator_Factory
        implements Factory<CPSentosaConnectingNavigator> {
    @Override
    public CPSentosaConnectingNavigator get() {
        throw null;
    }
}

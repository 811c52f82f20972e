package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiConnectivitySettingsNavigator_Factory  implements Factory<CPDelhiConnectivitySettingsNavigator> {

    @Override
    public CPDelhiConnectivitySettingsNavigator get() {
        throw null;
    }

}

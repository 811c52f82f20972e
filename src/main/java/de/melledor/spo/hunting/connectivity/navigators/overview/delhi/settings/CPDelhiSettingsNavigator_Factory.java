package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiSettingsNavigator_Factory implements Factory<CPDelhiSettingsNavigator> {
    @Override
    public CPDelhiSettingsNavigator get() {
        throw null;
    }
}

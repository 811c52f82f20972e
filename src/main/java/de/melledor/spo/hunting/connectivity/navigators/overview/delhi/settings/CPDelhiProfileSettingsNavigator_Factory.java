package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiProfileSettingsNavigator_Factory
        implements Factory<CPDelhiProfileSettingsNavigator> {
    @Override
    public CPDelhiProfileSettingsNavigator get() {
        throw null;
    }
}

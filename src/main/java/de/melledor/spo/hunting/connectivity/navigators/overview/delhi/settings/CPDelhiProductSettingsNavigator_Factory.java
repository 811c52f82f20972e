package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiProductSettingsNavigator_Factory implements Factory<CPDelhiProductSettingsNavigator> {
    @Override
    public CPDelhiProductSettingsNavigator get() {
        throw null;
    }
}

package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiColorSchemeSettingsNavigator_Factory implements Factory<CPDelhiColorSchemeSettingsNavigator> {
    @Override
    public CPDelhiColorSchemeSettingsNavigator get() {
        throw null;
    }
}

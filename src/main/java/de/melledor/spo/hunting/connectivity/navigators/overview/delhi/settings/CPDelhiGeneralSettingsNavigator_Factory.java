package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiGeneralSettingsNavigator_Factory
        implements Factory<CPDelhiGeneralSettingsNavigator> {
    @Override
    public CPDelhiGeneralSettingsNavigator get() {
        Object companion = CPDelhiGeneralSettingsNavigator.Companion;
        throw null;
    }
}

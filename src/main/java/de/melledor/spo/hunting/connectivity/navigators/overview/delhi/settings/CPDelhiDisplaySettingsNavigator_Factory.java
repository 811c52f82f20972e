package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiDisplaySettingsNavigator_Factory  implements Factory<CPDelhiDisplaySettingsNavigator>{

    @Override
    public CPDelhiDisplaySettingsNavigator get() {
        throw null;
    }

}

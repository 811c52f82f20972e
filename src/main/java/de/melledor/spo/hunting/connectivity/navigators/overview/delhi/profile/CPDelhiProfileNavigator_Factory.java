package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.profile;

import dagger.internal.Factory;

public final class CPDelhiProfileNavigator_Factory implements Factory<CPDelhiProfileNavigator> {
    @Override
    public CPDelhiProfileNavigator get() {
        throw null;
    }
}

package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings;

import dagger.MembersInjector;

public final class CPVictoryDeviceSettingsRootFragment_MembersInjector implements MembersInjector<CPVictoryDeviceSettingsRootFragment> {
}

package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings;

import dagger.MembersInjector;

public final class CPVictoryDeviceSettingsFragment_MembersInjector implements MembersInjector<CPVictoryDeviceSettingsFragment> {
}

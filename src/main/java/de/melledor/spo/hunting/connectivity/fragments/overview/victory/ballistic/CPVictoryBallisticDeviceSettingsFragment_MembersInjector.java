package de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic;

import dagger.MembersInjector;

public final class CPVictoryBallisticDeviceSettingsFragment_MembersInjector implements MembersInjector<CPVictoryBallisticDeviceSettingsFragment> {
}

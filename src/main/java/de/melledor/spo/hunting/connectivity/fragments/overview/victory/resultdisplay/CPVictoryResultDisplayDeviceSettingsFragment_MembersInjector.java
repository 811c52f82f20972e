package de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay;

import dagger.MembersInjector;

public final class CPVictoryResultDisplayDeviceSettingsFragment_MembersInjector implements MembersInjector<CPVictoryResultDisplayDeviceSettingsFragment> {
}

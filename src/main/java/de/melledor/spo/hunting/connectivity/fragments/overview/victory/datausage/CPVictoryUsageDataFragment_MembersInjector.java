package de.melledor.spo.hunting.connectivity.fragments.overview.victory.datausage;

import dagger.MembersInjector;

public final class CPVictoryUsageDataFragment_MembersInjector implements MembersInjector<CPVictoryUsageDataFragment> {
}

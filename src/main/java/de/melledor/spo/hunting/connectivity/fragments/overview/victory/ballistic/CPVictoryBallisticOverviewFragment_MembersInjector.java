package de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic;

import dagger.MembersInjector;

public final class CPVictoryBallisticOverviewFragment_MembersInjector implements MembersInjector<CPVictoryBallisticOverviewFragment> {
}

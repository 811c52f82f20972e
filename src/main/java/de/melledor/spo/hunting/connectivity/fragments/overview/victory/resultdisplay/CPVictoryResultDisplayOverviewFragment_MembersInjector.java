package de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay;

import dagger.MembersInjector;

public final class CPVictoryResultDisplayOverviewFragment_MembersInjector implements MembersInjector<CPVictoryResultDisplayOverviewFragment> {
}

package de.melledor.spo.hunting.connectivity.fragments.overview.victory;

import dagger.MembersInjector;

public final class CPOverviewVictoryFragment_MembersInjector implements MembersInjector<CPOverviewVictoryFragment> {
}

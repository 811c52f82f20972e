package de.melledor.spo.hunting.connectivity.fragments.overview.victory;

import dagger.MembersInjector;

public final class CPOverviewRootFragment_MembersInjector implements MembersInjector<CPOverviewRootFragment> {
}

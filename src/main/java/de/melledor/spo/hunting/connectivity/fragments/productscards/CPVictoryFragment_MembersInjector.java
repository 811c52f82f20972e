package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

public final class CPVictoryFragment_MembersInjector implements MembersInjector<CPVictoryFragment> {
}

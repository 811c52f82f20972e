package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

public final class CPSentosaFragment_MembersInjector implements MembersInjector<CPSentosaFragment> {
}

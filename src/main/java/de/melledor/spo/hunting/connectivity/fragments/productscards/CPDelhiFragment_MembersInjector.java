package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

public final class CPDelhiFragment_MembersInjector implements MembersInjector<CPDelhiFragment> {
}

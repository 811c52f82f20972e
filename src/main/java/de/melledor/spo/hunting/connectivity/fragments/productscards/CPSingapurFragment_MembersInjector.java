package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

public final class CPSingapurFragment_MembersInjector implements MembersInjector<CPSingapurFragment> {
}

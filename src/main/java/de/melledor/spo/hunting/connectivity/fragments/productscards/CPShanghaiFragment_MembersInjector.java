package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

public final class CPShanghaiFragment_MembersInjector implements MembersInjector<CPShanghaiFragment> {
}

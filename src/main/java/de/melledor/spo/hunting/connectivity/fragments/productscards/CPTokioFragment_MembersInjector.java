package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

public final class CPTokioFragment_MembersInjector implements MembersInjector<CPTokioFragment> {
}

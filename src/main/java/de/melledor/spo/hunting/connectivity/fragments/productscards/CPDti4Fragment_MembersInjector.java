package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

public final class CPDti4Fragment_MembersInjector implements MembersInjector<CPDti4Fragment> {
}

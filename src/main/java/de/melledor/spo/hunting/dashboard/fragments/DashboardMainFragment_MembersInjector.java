package de.melledor.spo.hunting.dashboard.fragments;

import dagger.MembersInjector;

public final class DashboardMainFragment_MembersInjector
        implements MembersInjector<DashboardMainFragment> {
}

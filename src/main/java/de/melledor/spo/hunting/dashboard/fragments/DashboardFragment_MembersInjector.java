package de.melledor.spo.hunting.dashboard.fragments;

import dagger.MembersInjector;

public final class DashboardFragment_MembersInjector
        implements MembersInjector<DashboardFragment> {
}

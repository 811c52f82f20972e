package de.melledor.spo.hunting.dashboard.fragments;

import dagger.MembersInjector;

public final class DashboardSettingsFragment_MembersInjector
        implements MembersInjector<DashboardSettingsFragment> {
}

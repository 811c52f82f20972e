package de.melledor.spo.hunting.dashboard.dagger;

import dagger.internal.Factory;

public final class DashboardModule_ProvideCashedDashboardFactory implements Factory {
    @Override
    public final Object get() {
        // throw null raises NullPointerException, so no caller ever receives an instance.
        throw null;
    }
}

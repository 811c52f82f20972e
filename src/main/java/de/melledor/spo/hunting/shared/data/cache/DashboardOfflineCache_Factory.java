package de.melledor.spo.hunting.shared.data.cache;

import dagger.internal.Factory;

public final class DashboardOfflineCache_Factory implements Factory {
    @Override
    public final Object get() {
        throw new NullPointerException();
    }
}

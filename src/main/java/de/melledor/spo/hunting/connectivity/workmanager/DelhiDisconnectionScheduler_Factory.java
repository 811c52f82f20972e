package de.melledor.spo.hunting.connectivity.workmanager;

import dagger.internal.Factory;

/**
 * Dagger provider binding; the graph calls get whenever this scheduler is injected.
 */
public final class DelhiDisconnectionScheduler_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}

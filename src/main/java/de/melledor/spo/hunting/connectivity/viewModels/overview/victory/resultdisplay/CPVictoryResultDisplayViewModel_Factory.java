package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay;

import dagger.internal.Factory;

/**
 * Dagger provider binding; the graph calls get whenever this view model is injected.
 */
public final class CPVictoryResultDisplayViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}

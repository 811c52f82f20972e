package de.melledor.spo.hunting.connectivity.viewModels.productscards;

import dagger.internal.Factory;

/**
 * Dagger provider binding; the graph calls get whenever this view model is injected.
 */
public final class CPSentosaViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}

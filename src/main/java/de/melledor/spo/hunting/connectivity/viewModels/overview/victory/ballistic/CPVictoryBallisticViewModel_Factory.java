/*
 * Supplies CPVictoryBallisticViewModel instances for Dagger. Each is wired to the Victory overview
 * root view model and the connected-product service taken from the stored providers.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;

import javax.inject.Provider;

public final class CPVictoryBallisticViewModel_Factory implements Factory {
    public final Provider<CPOverviewVictoryRootViewModel> overviewRootProvider;

    public final Provider<IConnectedProductService> connectedProductServiceProvider;

    public CPVictoryBallisticViewModel_Factory(
            Provider<CPOverviewVictoryRootViewModel> overviewRootProvider,
            Provider<IConnectedProductService> connectedProductServiceProvider) {
        this.overviewRootProvider = overviewRootProvider;
        this.connectedProductServiceProvider = connectedProductServiceProvider;
    }

    @Override
    public final Object get() {
        // Each get() returns a separate view model. The two providers are queried in argument
        // order, root first, on every call.
        return new CPVictoryBallisticViewModel(
                overviewRootProvider.get(),
                connectedProductServiceProvider.get());
    }
}

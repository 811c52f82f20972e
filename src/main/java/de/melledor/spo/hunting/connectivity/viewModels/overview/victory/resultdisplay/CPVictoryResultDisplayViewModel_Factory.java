/*
 * Provides CPVictoryResultDisplayViewModel instances for Dagger. Each is built from the Victory
 * root view model and the connected-product service, both resolved at the time of the request.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;

import javax.inject.Provider;

public final class CPVictoryResultDisplayViewModel_Factory implements Factory {
    public final Provider<CPOverviewVictoryRootViewModel> rootProvider;

    public final Provider<IConnectedProductService> serviceProvider;

    public CPVictoryResultDisplayViewModel_Factory(
            Provider<CPOverviewVictoryRootViewModel> rootProvider,
            Provider<IConnectedProductService> serviceProvider) {
        this.rootProvider = rootProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // Passes the root first and the service second, matching the view model constructor.
        return new CPVictoryResultDisplayViewModel(rootProvider.get(), serviceProvider.get());
    }
}

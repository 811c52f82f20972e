/*
 * Creates a CPSentosaViewModel for Dagger from the connected-products service and a connection
 * manager requested through its ICPSentosaConnectionManager interface.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;

import javax.inject.Provider;

public final class CPSentosaViewModel_Factory implements Factory {
    public final Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider;

    public final Provider<ConnectedProductsService> serviceProvider;

    public CPSentosaViewModel_Factory(
            Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider,
            Provider<ConnectedProductsService> serviceProvider) {
        this.sentosaConnectionManagerProvider = sentosaConnectionManagerProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // Unlike the Dti4, Singapur and Tokio card factories, this one injects no
        // IHuntingWifiManager. Each call builds one new view model.
        return new CPSentosaViewModel(sentosaConnectionManagerProvider.get(), serviceProvider.get());
    }
}

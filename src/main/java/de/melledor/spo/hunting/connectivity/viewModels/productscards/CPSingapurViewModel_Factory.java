/*
 * Provides CPSingapurViewModel instances for Dagger. Each is built from the hunting Wi-Fi manager,
 * the Singapur connection manager and the connected-products service, all resolved at request
 * time.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;

import javax.inject.Provider;

public final class CPSingapurViewModel_Factory implements Factory {
    public final Provider<IHuntingWifiManager> huntingWifiManagerProvider;

    public final Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider;

    public final Provider<ConnectedProductsService> serviceProvider;

    public CPSingapurViewModel_Factory(
            Provider<IHuntingWifiManager> huntingWifiManagerProvider,
            Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider,
            Provider<ConnectedProductsService> serviceProvider) {
        this.huntingWifiManagerProvider = huntingWifiManagerProvider;
        this.singapurConnectionManagerProvider = singapurConnectionManagerProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // The order here is Wi-Fi manager, connection manager, service, the same as the Dti4 card.
        // A change to the view model's constructor signature needs the matching change in this
        // call.
        return new CPSingapurViewModel(
                huntingWifiManagerProvider.get(),
                singapurConnectionManagerProvider.get(),
                serviceProvider.get());
    }
}

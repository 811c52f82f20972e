/*
 * Creates a CPTokioViewModel for Dagger from the connected-products service, a
 * CPTokioConnectionManager and the hunting Wi-Fi manager. The Tokio remote-control view model
 * receives the same connection manager type.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;

import javax.inject.Provider;

public final class CPTokioViewModel_Factory implements Factory {
    public final Provider<ConnectedProductsService> serviceProvider;

    public final Provider<CPTokioConnectionManager> tokioConnectionManagerProvider;

    public final Provider<IHuntingWifiManager> huntingWifiManagerProvider;

    public CPTokioViewModel_Factory(
            Provider<ConnectedProductsService> serviceProvider,
            Provider<CPTokioConnectionManager> tokioConnectionManagerProvider,
            Provider<IHuntingWifiManager> huntingWifiManagerProvider) {
        this.serviceProvider = serviceProvider;
        this.tokioConnectionManagerProvider = tokioConnectionManagerProvider;
        this.huntingWifiManagerProvider = huntingWifiManagerProvider;
    }

    @Override
    public final Object get() {
        // Arguments run service, connection manager, Wi-Fi manager, the reverse of the Dti4 and
        // Singapur card factories. The order must follow this view model's own constructor, not
        // the other card factories.
        return new CPTokioViewModel(
                serviceProvider.get(),
                tokioConnectionManagerProvider.get(),
                huntingWifiManagerProvider.get());
    }
}

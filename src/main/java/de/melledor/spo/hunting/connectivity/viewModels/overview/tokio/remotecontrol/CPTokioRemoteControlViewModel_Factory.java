/*
 * Supplies CPTokioRemoteControlViewModel instances through Dagger's Factory interface. The
 * constructor only keeps three providers, and get() resolves each one and passes the results
 * straight to the view model constructor. Beyond the providers themselves, nothing is kept between
 * calls.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.remotecontrol;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel;
import de.melledor.spo.hunting.shared.api.tokio.DefaultTokioProductService;

import javax.inject.Provider;

public final class CPTokioRemoteControlViewModel_Factory implements Factory {
    public final Provider<DefaultTokioProductService> tokioProductServiceProvider;

    public final Provider<CPOverviewTokioRootViewModel> rootProvider;

    public final Provider<CPTokioConnectionManager> connectionManagerProvider;

    public CPTokioRemoteControlViewModel_Factory(
            Provider<DefaultTokioProductService> tokioProductServiceProvider,
            Provider<CPOverviewTokioRootViewModel> rootProvider,
            Provider<CPTokioConnectionManager> connectionManagerProvider) {
        this.tokioProductServiceProvider = tokioProductServiceProvider;
        this.rootProvider = rootProvider;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the product service is resolved before
        // the root view model and the connection manager. A change to the view model's parameter
        // order must be copied here.
        return new CPTokioRemoteControlViewModel(
                tokioProductServiceProvider.get(),
                rootProvider.get(),
                connectionManagerProvider.get());
    }
}

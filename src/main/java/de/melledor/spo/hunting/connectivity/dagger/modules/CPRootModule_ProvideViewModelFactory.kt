/*
 * Builds a CPRootViewModel on demand for dependency injection. The constructor takes the module
 * plus eight providers, several of them typed as concrete factory classes, and stores each in a
 * public Provider field. get() asks every provider for its value and passes the eight results to
 * the CPRootViewModel constructor. Every get() call produces a new view model. Whether its
 * dependencies are shared between calls depends on the providers handed in.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.viewModels.CPRootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.LegacyBluetoothModule_ProvidesBluetoothConnectorFactory

import javax.inject.Provider

public class CPRootModule_ProvideViewModelFactory : Factory<CPRootViewModel> {
    @JvmField
    public val module: CPRootModule

    @JvmField
    public val connectedProductServiceProvider: Provider<IConnectedProductService>

    @JvmField
    public val bluetoothConnectorProvider: Provider<ILegacyBluetoothConnector>

    @JvmField
    public val singapurConnectionManagerProvider: Provider<ICPSingapurConnectionManager>

    @JvmField
    public val dti4ConnectionManagerProvider: Provider<ICPDti4ConnectionManager>

    @JvmField
    public val delhiConnectionManagerProvider: Provider<ICPDelhiConnectionManager>

    @JvmField
    public val shanghaiBleControllerProvider: Provider<IShanghaiBleController>

    @JvmField
    public val sentosaConnectionManagerProvider: Provider<ICPSentosaConnectionManager>

    @JvmField
    public val tokioConnectionManagerProvider: Provider<ICPTokioConnectionManager>

    /**
     * Four parameters are declared as specific factory classes rather than Provider. They can be
     * assigned to the Provider-typed fields below only because those factories are Providers of
     * the matching interfaces. Callers must pass exactly those factory types for these slots,
     * while Delhi, Shanghai and Sentosa accept any Provider.
     */
    public constructor(
        module: CPRootModule,
        connectedProductServiceProvider: DataModule_ProvidesCachedConnFactory,
        bluetoothConnectorProvider: LegacyBluetoothModule_ProvidesBluetoothConnectorFactory,
        singapurConnectionManagerProvider: CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory,
        dti4ConnectionManagerProvider: CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory,
        delhiConnectionManagerProvider: Provider<ICPDelhiConnectionManager>,
        shanghaiBleControllerProvider: Provider<IShanghaiBleController>,
        sentosaConnectionManagerProvider: Provider<ICPSentosaConnectionManager>,
        tokioConnectionManagerProvider: CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory
    ) {
        this.module = module
        this.connectedProductServiceProvider = connectedProductServiceProvider
        this.bluetoothConnectorProvider = bluetoothConnectorProvider
        this.singapurConnectionManagerProvider = singapurConnectionManagerProvider
        this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider
        this.delhiConnectionManagerProvider = delhiConnectionManagerProvider
        this.shanghaiBleControllerProvider = shanghaiBleControllerProvider
        this.sentosaConnectionManagerProvider = sentosaConnectionManagerProvider
        this.tokioConnectionManagerProvider = tokioConnectionManagerProvider
    }

    /**
     * The arguments are positional, so their order must follow the CPRootViewModel constructor:
     * service, connector, Singapur, Dti4, Delhi, Shanghai, Sentosa, Tokio. Nothing is cached, so
     * each call runs all eight providers again.
     */
    public override fun `get`(): CPRootViewModel {
        return CPRootViewModel(connectedProductServiceProvider.get(),
                bluetoothConnectorProvider.get(), singapurConnectionManagerProvider.get(),
                dti4ConnectionManagerProvider.get(), delhiConnectionManagerProvider.get(),
                shanghaiBleControllerProvider.get(), sentosaConnectionManagerProvider.get(),
                tokioConnectionManagerProvider.get())
    }
}

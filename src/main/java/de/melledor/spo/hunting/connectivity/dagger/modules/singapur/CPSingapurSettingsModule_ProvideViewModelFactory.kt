/*
 * Builds a CPSingapurSettingsViewModel from six dependencies, each taken from its own javax.inject
 * Provider. The constructor stores the module and the providers. It narrows the concrete factory
 * types to a Provider of the interface the view model expects. get() then asks each provider once,
 * in a fixed order, and passes the results positionally to the view model constructor. Every get()
 * call returns a new view model typed as Any, so callers must cast it.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings.CPSingapurSettingsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper

import javax.inject.Provider

/**
 * rootProvider and huntingWifiManagerProvider arrive already typed as Provider and are stored as
 * they are. The other dependency providers arrive as concrete factory classes and are cast in
 * init.
 */
class CPSingapurSettingsModule_ProvideViewModelFactory(
    module: CPSingapurSettingsModule,
    rootProvider: Provider<CPOverviewSingapurRootViewModel>,
    serviceProvider: DataModule_ProvidesCachedConnFactory,
    connectionManagerProvider: CPConnectionManagersModule_ProvidesSingapurConnectionMangerFactory,
    encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory,
    huntingWifiManagerProvider: Provider<IHuntingWifiManager>,
    preferenceHelperProvider: AppModule_ProvidePreferHelperFactory
) : Any(), Factory<Any> {

    @JvmField val module: CPSingapurSettingsModule
    @JvmField val rootProvider: Provider<CPOverviewSingapurRootViewModel>
    @JvmField val serviceProvider: Provider<IConnectedProductService>
    @JvmField val connectionManagerProvider: Provider<ICPSingapurConnectionManager>
    @JvmField val encryptionHelperProvider: Provider<IEncryptionHelper>
    @JvmField val huntingWifiManagerProvider: Provider<IHuntingWifiManager>
    @JvmField val preferenceHelperProvider: Provider<PreferenceHelper>

    init {
        this.module = module
        this.rootProvider = rootProvider
        // This cast checks at run time only that the object is a Provider. The type argument is
        // erased, so a factory yielding another type would fail later, with a ClassCastException
        // where the value is used.
        this.serviceProvider = serviceProvider as Provider<IConnectedProductService>
        this.connectionManagerProvider = connectionManagerProvider as Provider<ICPSingapurConnectionManager>
        this.encryptionHelperProvider = encryptionHelperProvider as Provider<IEncryptionHelper>
        this.huntingWifiManagerProvider = huntingWifiManagerProvider
        this.preferenceHelperProvider = preferenceHelperProvider as Provider<PreferenceHelper>
    }

    /**
     * All dependencies are resolved before construction, so an exception from any provider means
     * no view model is built.
     */
    override fun get(): Any {
        val viewModel = this.rootProvider.get()
        val connectedProductService = this.serviceProvider.get()
        val singapurConnectionManger = this.connectionManagerProvider.get()
        val encryptionHelper = this.encryptionHelperProvider.get()
        val huntingWifiManager = this.huntingWifiManagerProvider.get()
        val preferenceHelper = this.preferenceHelperProvider.get()

        // The arguments are positional and follow the constructor's parameter order, from the root
        // view model first to the preference helper last.
        return CPSingapurSettingsViewModel(
            viewModel,
            connectedProductService,
            singapurConnectionManger,
            encryptionHelper,
            huntingWifiManager,
            preferenceHelper
        )
    }
}

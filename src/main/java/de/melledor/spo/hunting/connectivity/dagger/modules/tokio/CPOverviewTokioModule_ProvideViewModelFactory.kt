/*
 * Assembles a CPOverviewTokioViewModel from fourteen dependencies, one per Provider field. Five
 * providers arrive already typed as Provider and are stored as they are. The other nine arrive as
 * concrete factory classes and are cast in init to a Provider of the interface the view model
 * expects. get() resolves all fourteen in one fixed sequence, passes them positionally to the
 * constructor and returns a new view model typed as Any on every call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPTokioFirmwareUpdater
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository_Factory
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.tokio.TokioModule_ProvideTokioProductServiceFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.dagger.modules.ApiModule_ProvideConnApiFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.TCPModule_ProvidesTCPServiceFactory
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.data.AssetsUpdater_Factory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper

import javax.inject.Provider

/**
 * The root view model, Wi-Fi manager, firmware updater, navigator and Tokio preferences come as
 * plain Provider parameters. These are the only ones assigned in init without a cast.
 */
class CPOverviewTokioModule_ProvideViewModelFactory(
    module: CPOverviewTokioModule,
    rootProvider: Provider<CPOverviewTokioRootViewModel>,
    tokioConnectionManagerProvider: CPConnectionManagersModule_ProvidesTokioConnectionMangerFactory,
    huntingWifiManagerProvider: Provider<IHuntingWifiManager>,
    serviceProvider: DataModule_ProvidesCachedConnFactory,
    preferenceHelperProvider: AppModule_ProvidePreferHelperFactory,
    tokioUpdaterProvider: Provider<ICPTokioFirmwareUpdater>,
    encryptionHelperProvider: DataModule_ProvideEncryptionHelperFactory,
    navigatorProvider: Provider<ICPOverviewTokioNavigator>,
    assetsUpdaterProvider: AssetsUpdater_Factory,
    tokioPreferencesProvider: Provider<ITokioPreferences>,
    connectedServiceProvider: ApiModule_ProvideConnApiFactory,
    repositoryProvider: DefaultCPTokioDataRepository_Factory,
    settingsServiceProvider: TCPModule_ProvidesTCPServiceFactory,
    tokioProductServiceProvider: TokioModule_ProvideTokioProductServiceFactory
) : Any(), Factory<Any> {

    @JvmField val module: CPOverviewTokioModule
    @JvmField val rootProvider: Provider<CPOverviewTokioRootViewModel>
    @JvmField val tokioConnectionManagerProvider: Provider<ICPTokioConnectionManager>
    @JvmField val huntingWifiManagerProvider: Provider<IHuntingWifiManager>
    /**
     * This field is filled from DataModule_ProvidesCachedConnFactory. It is separate from
     * connectedServiceProvider, which comes from ApiModule_ProvideConnApiFactory and yields
     * IApiConnService.
     */
    @JvmField val serviceProvider: Provider<IConnectedProductService>
    @JvmField val preferenceHelperProvider: Provider<PreferenceHelper>
    @JvmField val tokioUpdaterProvider: Provider<ICPTokioFirmwareUpdater>
    @JvmField val encryptionHelperProvider: Provider<IEncryptionHelper>
    @JvmField val navigatorProvider: Provider<ICPOverviewTokioNavigator>
    @JvmField val assetsUpdaterProvider: Provider<AssetsUpdater>
    @JvmField val tokioPreferencesProvider: Provider<ITokioPreferences>
    @JvmField val connectedServiceProvider: Provider<IApiConnService>
    @JvmField val repositoryProvider: Provider<ICPTokioDataRepository>
    /**
     * This field is fed by TCPModule_ProvidesTCPServiceFactory and typed ITCPRequestInterface.
     * get() passes its value as the thirteenth constructor argument.
     */
    @JvmField val settingsServiceProvider: Provider<ITCPRequestInterface>
    @JvmField val tokioProductServiceProvider: Provider<ITokioProductService>

    init {
        this.module = module
        this.rootProvider = rootProvider
        this.tokioConnectionManagerProvider = tokioConnectionManagerProvider as Provider<ICPTokioConnectionManager>
        this.huntingWifiManagerProvider = huntingWifiManagerProvider
        this.serviceProvider = serviceProvider as Provider<IConnectedProductService>
        this.preferenceHelperProvider = preferenceHelperProvider as Provider<PreferenceHelper>
        this.tokioUpdaterProvider = tokioUpdaterProvider
        this.encryptionHelperProvider = encryptionHelperProvider as Provider<IEncryptionHelper>
        this.navigatorProvider = navigatorProvider
        // AssetsUpdater_Factory is cast like the other factories. The target type is erased, so
        // only the Provider interface is checked here, and a mismatch would appear as a
        // ClassCastException at first use.
        this.assetsUpdaterProvider = assetsUpdaterProvider as Provider<AssetsUpdater>
        this.tokioPreferencesProvider = tokioPreferencesProvider
        this.connectedServiceProvider = connectedServiceProvider as Provider<IApiConnService>
        // The repository factory carries the Default implementation's name but is stored as a
        // Provider of ICPTokioDataRepository, so the view model sees only the interface.
        this.repositoryProvider = repositoryProvider as Provider<ICPTokioDataRepository>
        this.settingsServiceProvider = settingsServiceProvider as Provider<ITCPRequestInterface>
        this.tokioProductServiceProvider = tokioProductServiceProvider as Provider<ITokioProductService>
    }

    /**
     * All fourteen providers are asked before the view model is built. If any get() throws,
     * construction is skipped and the exception propagates to the caller.
     */
    override fun get(): Any {
        // The root view model comes first in both resolution order and argument order.
        val viewModel = this.rootProvider.get()
        val connectionManager = this.tokioConnectionManagerProvider.get()
        val huntingWifiManager = this.huntingWifiManagerProvider.get()
        val productService = this.serviceProvider.get()
        val preferencesHelper = this.preferenceHelperProvider.get()
        val firmwareUpdater = this.tokioUpdaterProvider.get()
        val encryptionHelper = this.encryptionHelperProvider.get()
        val navigator = this.navigatorProvider.get()
        val assetsUpdater = this.assetsUpdaterProvider.get()
        val preferences = this.tokioPreferencesProvider.get()
        val connApiService = this.connectedServiceProvider.get()
        val dataRepository = this.repositoryProvider.get()
        val tcpRequestInterface = this.settingsServiceProvider.get()
        // TokioModule_ProvideTokioProductServiceFactory also feeds
        // CPOverviewTokioRootModule_ProvideViewModelFactory, so the root view model and this one
        // each receive a product service from that factory type.
        val tokioProductService = this.tokioProductServiceProvider.get()

        // The arguments are positional and follow the constructor's parameter order. The cached
        // connection service goes fourth and the Tokio product service fourteenth.
        return CPOverviewTokioViewModel(
            viewModel,
            connectionManager,
            huntingWifiManager,
            productService,
            preferencesHelper,
            firmwareUpdater,
            encryptionHelper,
            navigator,
            assetsUpdater,
            preferences,
            connApiService,
            dataRepository,
            tcpRequestInterface,
            tokioProductService
        )
    }
}

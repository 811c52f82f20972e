/*
 * Assembles the main DTI4 overview view model from fourteen dependencies, including the connection
 * and Wi-Fi managers, preferences, firmware updater, encryption helper, navigator, asset updater,
 * API service, data repository and the UDP and TCP request interfaces. Several constructor
 * parameters are concrete generated factories, but every dependency is stored as a Provider field,
 * so after construction only the Provider contract is used. A call to get() resolves all fourteen
 * providers and constructs a new view model; nothing is cached in this class.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4Navigator
import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.repository.ICPDti4DataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4ViewModel
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.ApiModule_ProvideConnApiFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPDataModule_ProvideDti4RepositoryFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.dagger.modules.TCPModule_ProvidesTCPServiceFactory
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.data.AssetsUpdater_Factory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper

import javax.inject.Provider

/**
 * Mixes plain Provider parameters with specific factory classes; the eight concrete ones fix which
 * module method supplies the connection manager, cached connection service, preference helper,
 * encryption helper, asset updater, API service, repository and TCP service, while the rest can
 * come from any Provider of the right type.
 */
class CPOverviewDti4Module_ProvideViewModelFactory(
        module: CPOverviewDti4Module,
        rootViewModel: Provider<CPOverviewDti4RootViewModel>,
        dti4ConnectionManager: CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory,
        huntingWifiManager: Provider<IHuntingWifiManager>,
        connectedProductService: DataModule_ProvidesCachedConnFactory,
        preferenceHelper: AppModule_ProvidePreferHelperFactory,
        firmwareUpdater: Provider<ICPDti4FirmwareUpdater>,
        encryptionHelper: DataModule_ProvideEncryptionHelperFactory,
        navigator: Provider<ICPOverviewDti4Navigator>,
        assetsUpdater: AssetsUpdater_Factory,
        singapurPreferences: Provider<SingapurPreferences>,
        apiConnService: ApiModule_ProvideConnApiFactory,
        dataRepository: CPDataModule_ProvideDti4RepositoryFactory,
        udpRequestInterface: Provider<IUDPRequestInterface>, tcpRequestInterface: TCPModule_ProvidesTCPServiceFactory
)
    : Factory<CPOverviewDti4ViewModel> {
    val module: CPOverviewDti4Module
    val rootViewModel: Provider<CPOverviewDti4RootViewModel>
    val dti4ConnectionManager: Provider<ICPDti4ConnectionManager>
    val huntingWifiManager: Provider<IHuntingWifiManager>
    val connectedProductService: Provider<IConnectedProductService>
    val preferenceHelper: Provider<PreferenceHelper>
    val firmwareUpdater: Provider<ICPDti4FirmwareUpdater>
    val encryptionHelper: Provider<IEncryptionHelper>
    val navigator: Provider<ICPOverviewDti4Navigator>
    /**
     * Assigned from AssetsUpdater_Factory, so the view model receives the concrete AssetsUpdater
     * class rather than an interface.
     */
    val assetsUpdater: Provider<AssetsUpdater>
    val singapurPreferences: Provider<SingapurPreferences>
    val apiConnService: Provider<IApiConnService>
    val dataRepository: Provider<ICPDti4DataRepository>
    val udpRequestInterface: Provider<IUDPRequestInterface>
    val tcpRequestInterface: Provider<ITCPRequestInterface>

    init {
        this.module = module
        this.rootViewModel = rootViewModel
        this.dti4ConnectionManager = dti4ConnectionManager
        this.huntingWifiManager = huntingWifiManager
        this.connectedProductService = connectedProductService
        this.preferenceHelper = preferenceHelper
        this.firmwareUpdater = firmwareUpdater
        this.encryptionHelper = encryptionHelper
        this.navigator = navigator
        this.assetsUpdater = assetsUpdater
        this.singapurPreferences = singapurPreferences
        this.apiConnService = apiConnService
        this.dataRepository = dataRepository
        this.udpRequestInterface = udpRequestInterface
        this.tcpRequestInterface = tcpRequestInterface
    }

    /**
     * All fourteen get() calls run here, in the listed order, whenever a view model is requested;
     * the arguments are positional, so this list must track CPOverviewDti4ViewModel's parameter
     * order, and whether two view models share, say, the same data repository is decided by that
     * repository provider's scope.
     */
    override fun get(): CPOverviewDti4ViewModel {
        return CPOverviewDti4ViewModel(
                rootViewModel.get(), dti4ConnectionManager.get(), huntingWifiManager.get(),
                connectedProductService.get(), preferenceHelper.get(), firmwareUpdater.get(),
                encryptionHelper.get(), navigator.get(), assetsUpdater.get(),
                singapurPreferences.get(), apiConnService.get(), dataRepository.get(),
                udpRequestInterface.get(), tcpRequestInterface.get()
        )
    }
}

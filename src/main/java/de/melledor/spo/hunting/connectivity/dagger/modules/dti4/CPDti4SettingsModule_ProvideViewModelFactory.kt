/*
 * Builds the DTI4 settings view model by pulling six dependencies from Dagger providers and
 * passing them to the CPDti4SettingsViewModel constructor. Some constructor arguments arrive as
 * concrete generated factory classes, but every one is stored in a field typed as a Provider, so
 * after construction only the Provider contract is used. Nothing is cached here: each get() call
 * resolves all providers again and constructs a new view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings.CPDti4SettingsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvideEncryptionHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper

import javax.inject.Provider

class CPDti4SettingsModule_ProvideViewModelFactory(
        module: CPDti4SettingsModule,
        rootViewModel: Provider<CPOverviewDti4RootViewModel>,
        connectedProductService: DataModule_ProvidesCachedConnFactory,
        connectionManager: CPConnectionManagersModule_ProvidesDti4ConnectionMangerFactory,
        encryptionHelper: DataModule_ProvideEncryptionHelperFactory,
        huntingWifiManager: Provider<IHuntingWifiManager>,
        preferenceHelper: AppModule_ProvidePreferHelperFactory
) : Factory<CPDti4SettingsViewModel> {
    val module: CPDti4SettingsModule
    val rootViewModel: Provider<CPOverviewDti4RootViewModel>
    /**
     * Typed as Provider of the interface although the constructor receives
     * DataModule_ProvidesCachedConnFactory; this compiles only because that factory is a Provider
     * of IConnectedProductService, and the same widening applies to connectionManager,
     * encryptionHelper and preferenceHelper.
     */
    val connectedProductService: Provider<IConnectedProductService>
    val connectionManager: Provider<ICPDti4ConnectionManager>
    val encryptionHelper: Provider<IEncryptionHelper>
    val huntingWifiManager: Provider<IHuntingWifiManager>
    val preferenceHelper: Provider<PreferenceHelper>

    init {
        this.module = module
        this.rootViewModel = rootViewModel
        this.connectedProductService = connectedProductService
        this.connectionManager = connectionManager
        this.encryptionHelper = encryptionHelper
        this.huntingWifiManager = huntingWifiManager
        this.preferenceHelper = preferenceHelper
    }

    /**
     * Each provider's get() runs at request time, in constructor order; the arguments are
     * positional, so this list and the view model's parameter list must change together, and
     * whether two view models share a dependency is decided by that dependency's provider, not by
     * this factory.
     */
    override fun get(): CPDti4SettingsViewModel {
        return CPDti4SettingsViewModel(
                rootViewModel.get(),
                connectedProductService.get(),
                connectionManager.get(),
                encryptionHelper.get(),
                huntingWifiManager.get(),
                preferenceHelper.get()
        )
    }
}

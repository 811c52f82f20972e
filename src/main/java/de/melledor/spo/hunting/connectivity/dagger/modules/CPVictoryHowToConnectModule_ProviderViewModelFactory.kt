/*
 * Supplies the how-to-connect dialog view model. Unlike the other view model factories here, it
 * asks a CPRootViewModel_Factory for a root view model only to read two of its properties. It
 * passes bluetoothConnector and connectedProductService, together with the analytics provider's
 * value, into CPVictoryHowToConnectViewModel.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.CPRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.CPRootViewModel_Factory
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPVictoryHowToConnectViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory

import javax.inject.Provider

public class CPVictoryHowToConnectModule_ProviderViewModelFactory : Factory<CPVictoryHowToConnectViewModel> {
    @JvmField
    public val module: CPVictoryHowToConnectModule

    @JvmField
    public val rootViewModelProvider: Provider<CPRootViewModel>

    @JvmField
    public val analyticsProvider: Provider<IAnalyticsProvider>

    public constructor(
        module: CPVictoryHowToConnectModule,
        rootViewModelProvider: CPRootViewModel_Factory,
        analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory
    ) {
        this.module = module
        this.rootViewModelProvider = rootViewModelProvider
        this.analyticsProvider = analyticsProvider
    }

    public override fun `get`(): CPVictoryHowToConnectViewModel {
        // The root view model is requested before analytics, so any work done while building it
        // happens first. The root view model itself is not kept once its two services are read.
        val rootViewModel: CPRootViewModel = rootViewModelProvider.get()
        val analytics: IAnalyticsProvider = analyticsProvider.get()
        // The dialog reuses the services held by the root view model
        return CPVictoryHowToConnectViewModel(rootViewModel.bluetoothConnector, rootViewModel.connectedProductService, analytics)
    }
}

package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.providers.delhi.CPDelhiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.repository.DefaultCPDelhiRepository
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel
import de.melledor.spo.hunting.domain.preferences.DelhiPreferences
import de.melledor.spo.hunting.shared.api.services.ApiCPDelhiDiagnosticDataService
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.tools.DefaultDelhiSyncDiffer

class CPOverviewDelhiModule_ProvideViewModelFactory : Factory<CPOverviewDelhiViewModel> {
    override fun get(): CPOverviewDelhiViewModel {
        // Always throws; provideViewModel builds the view model instead
        throw NullPointerException()
    }

    /**
     * provideViewModel takes every dependency ready-made and passes it straight through. The
     * caller must resolve all ten of them, since get() cannot build the view model.
     */
    companion object {
        @JvmStatic
        fun provideViewModel(
            instance: CPOverviewDelhiModule,
            rootViewModel: CPOverviewDelhiRootViewModel,
            connectedProductsService: ConnectedProductsService,
            connectionManager: ICPDelhiConnectionManager,
            repository: DefaultCPDelhiRepository,
            syncService: DefaultDelhiSyncDiffer,
            preferencesProvider: DelhiPreferences,
            assetsUpdater: AssetsUpdater,
            delhiTrackingCacheProvider: CPDelhiTrackingCacheProvider,
            analyticsProvider: AnalyticsProvider,
            diagnosticDataService: ApiCPDelhiDiagnosticDataService
        ): CPOverviewDelhiViewModel {
            // The ten dependencies are forwarded in parameter order. A fresh view model is created
            // on every call, with no caching.
            return CPOverviewDelhiViewModel(
                rootViewModel,
                connectedProductsService,
                connectionManager,
                repository,
                syncService,
                preferencesProvider,
                assetsUpdater,
                delhiTrackingCacheProvider,
                analyticsProvider,
                diagnosticDataService)
        }
    }
}

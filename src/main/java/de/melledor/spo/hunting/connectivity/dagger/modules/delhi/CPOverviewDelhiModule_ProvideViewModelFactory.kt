/*
 * Supplies CPOverviewDelhiViewModel by routing ten providers through
 * CPOverviewDelhiModule.provideViewModel. get() resolves every provider once per call and hands
 * the values, with the module instance, to the static provideViewModel in the companion, which
 * delegates to the module and rejects a null result. Because the static method takes plain values,
 * a caller that already holds the dependencies can build the view model without any providers.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.Preconditions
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
import javax.inject.Provider

/**
 * Each field is a Provider rather than a value, so dependencies are resolved when get() runs, not
 * when the factory is created.
 */
internal class CPOverviewDelhiModule_ProvideViewModelFactory(
    val module: CPOverviewDelhiModule,
    val rootViewModelProvider: Provider<CPOverviewDelhiRootViewModel>,
    val connectedProductsServiceProvider: Provider<ConnectedProductsService>,
    val connectionManagerProvider: Provider<ICPDelhiConnectionManager>,
    val repositoryProvider: Provider<DefaultCPDelhiRepository>,
    val syncServiceProvider: Provider<DefaultDelhiSyncDiffer>,
    val preferencesProviderProvider: Provider<DelhiPreferences>,
    val assetsUpdaterProvider: Provider<AssetsUpdater>,
    val delhiTrackingCacheProviderProvider: Provider<CPDelhiTrackingCacheProvider>,
    val analyticsProviderProvider: Provider<AnalyticsProvider>,
    val diagnosticDataServiceProvider: Provider<ApiCPDelhiDiagnosticDataService>
) : Factory<CPOverviewDelhiViewModel> {
    /**
     * Providers are read in the module method's parameter order; this factory caches nothing, so
     * whether two view models share a repository or service depends only on how each provider is
     * scoped.
     */
    override fun get(): CPOverviewDelhiViewModel {
        return provideViewModel(
            module,
            rootViewModelProvider.get(),
            connectedProductsServiceProvider.get(),
            connectionManagerProvider.get(),
            repositoryProvider.get(),
            syncServiceProvider.get(),
            preferencesProviderProvider.get(),
            assetsUpdaterProvider.get(),
            delhiTrackingCacheProviderProvider.get(),
            analyticsProviderProvider.get(),
            diagnosticDataServiceProvider.get())
    }

    /**
     * provideViewModel takes every dependency ready-made and passes it to the module.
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
            // checkNotNullFromProvides throws a NullPointerException if the module returns null,
            // so a null view model is never handed back from this factory.
            return Preconditions.checkNotNullFromProvides(instance.provideViewModel(
                rootViewModel,
                connectedProductsService,
                connectionManager,
                repository,
                syncService,
                preferencesProvider,
                assetsUpdater,
                delhiTrackingCacheProvider,
                analyticsProvider,
                diagnosticDataService))
        }
    }
}

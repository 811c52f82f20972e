/*
 * Provides the Delhi overview screen's pieces: a sync differ over the repository, the overview
 * navigator, a Context-based tracking cache and the overview view model. The differ and tracking
 * cache bound here are the types provideViewModel asks for as syncService and
 * delhiTrackingCacheProvider, so Dagger resolves them before the view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import android.content.Context

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiFragment
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.CPOverviewDelhiNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.CPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiNavigator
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

@Module
internal class CPOverviewDelhiModule {
    /**
     * Wraps the concrete DefaultCPDelhiRepository in a new DefaultDelhiSyncDiffer; the view model
     * below receives this differ as its syncService argument.
     */
    @Provides
    fun provideLastSyncDiffer(repository: DefaultCPDelhiRepository): DefaultDelhiSyncDiffer =
        DefaultDelhiSyncDiffer(repository)

    /**
     * Callers depend only on ICPOverviewDelhiNavigator, while the input must be the concrete
     * CPOverviewDelhiRootNavigator class, not its interface.
     */
    @Provides
    fun provideNavigator(
        fragment: CPOverviewDelhiFragment,
        rootNavigator: CPOverviewDelhiRootNavigator
    ): ICPOverviewDelhiNavigator =
        CPOverviewDelhiNavigator(fragment, rootNavigator)

    /**
     * No qualifier selects which Context is used, so the graph must hold exactly one unqualified
     * Context binding for this to resolve.
     */
    @Provides
    fun providesTrackingCacheProvider(context: Context): CPDelhiTrackingCacheProvider =
        CPDelhiTrackingCacheProvider(context)

    /**
     * Passes its ten dependencies straight to the CPOverviewDelhiViewModel constructor in the same
     * order; adding a view model dependency means adding it here and in the matching factory's
     * fields, get() and static provideViewModel.
     */
    @Provides
    fun provideViewModel(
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
    ): CPOverviewDelhiViewModel =
        CPOverviewDelhiViewModel(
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

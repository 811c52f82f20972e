/*
 * Builds the dashboard's card list and its info model from one shared dashboard load. Both public
 * calls go through loadDashboardData, which asks dashboardCache.buffer for the data, passing on
 * the useCache flag and a DashboardServiceCallback in mode 0. Each result is then converted by a
 * new DashboardServiceCallback: mode 0 gives the card list and mode 1 gives the info model. Card
 * lists are cut down to the cards that report themselves visible. Results, failures and progress
 * are all delivered through jdeferred promises.
 */
package de.melledor.spo.hunting.dashboard.services

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import dashboard.service.callbacks.DashboardServiceCallback
import de.melledor.spo.hunting.dashboard.models.DashboardApiModel
import de.melledor.spo.hunting.dashboard.models.DashboardInfoModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDashboardService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDashboardSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IForecastSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardOfflineCache
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import de.melledor.spo.hunting.shared.services.LocationProvider
import javax.inject.Inject
import org.jdeferred.DoneFilter
import org.jdeferred.Promise
import org.jdeferred.impl.FilteredPromise

class DashboardService @Inject constructor(
    shanghaiBleController: IShanghaiBleController,
    delhiConnectionManager: ICPDelhiConnectionManager,
    dti4ConnectionManager: CPDti4ConnectionManager,
    sentosaConnectionManager: ICPSentosaConnectionManager,
    singapurConnectionManager: CPSingapurConnectionManager,
    tokioConnectionManager: CPTokioConnectionManager,
    wifiManager: IHuntingWifiManager,
    analyticsProvider: AnalyticsProvider,
    apiDashboardService: ApiDashboardService,
    ballisticDataService: IBallisticDataProvider,
    settings: DashboardSettings,
    forecastSettings: ForecastSettings,
    globalSettings: GlobalSettings,
    bluetoothConnector: LegacyBluetoothController,
    locationProvider: LocationProvider,
    newsService: INewsService,
    dashboardCache: IDashboardCache,
    offlineCache: IDashboardOfflineCache,
    productsDatabase: IProductsDatabase
) : IDashboardService {

    /**
     * Each property holds a constructor argument under its interface type. Every
     * DashboardServiceCallback built here is handed this service, so these public properties are
     * what such a callback can reach through it.
     */
    val offlineCache: IDashboardOfflineCache = offlineCache
    /**
     * Its buffer serves every load in this class, so both getDashboardCards and getDashboardInfo
     * read through the same cache.
     */
    val dashboardCache: IDashboardCache = dashboardCache
    /**
     * Filled from the constructor parameter named settings.
     */
    val dashboardSettings: IDashboardSettings = settings
    val locationProvider: ILocationProvider = locationProvider
    val apiDashboardService: IApiDashboardService = apiDashboardService
    /**
     * Filled from the constructor parameter named ballisticDataService.
     */
    val ballisticDataProvider: IBallisticDataProvider = ballisticDataService
    val forecastSettings: IForecastSettings = forecastSettings
    val productsDatabase: IProductsDatabase = productsDatabase
    val bluetoothConnector: ILegacyBluetoothConnector = bluetoothConnector
    val globalSettings: IGlobalSettings = globalSettings
    val analyticsProvider: IAnalyticsProvider = analyticsProvider
    val newsService: INewsService = newsService
    val singapurConnectionManager: ICPSingapurConnectionManager = singapurConnectionManager
    val dti4ConnectionManager: ICPDti4ConnectionManager = dti4ConnectionManager
    val delhiConnectionManager: ICPDelhiConnectionManager = delhiConnectionManager
    val shanghaiBleController: IShanghaiBleController = shanghaiBleController
    val wifiManager: IHuntingWifiManager = wifiManager
    val sentosaConnectionManager: ICPSentosaConnectionManager = sentosaConnectionManager
    val tokioConnectionManager: ICPTokioConnectionManager = tokioConnectionManager

    /**
     * Loads with the caller's useCache flag, converts the dashboard with callback mode 0 and keeps
     * only cards whose isCardVisible() returns true. For example, three cards of which one reports
     * false give a two-card list, and an empty list stays empty. The no-op fail and progress
     * filters pass a failed load's Throwable and the progress Int through unchanged.
     */
    override fun getDashboardCards(useCache: Boolean): Promise<List<IDashboardCardModel>, Throwable, Int> =
        loadDashboardData(useCache).then(
            DoneFilter { dashboard -> (DashboardServiceCallback(this, 0).filterDone(dashboard) as List<IDashboardCardModel>).filter { it.isCardVisible() } },
            FilteredPromise.NoOpFailFilter<Throwable>(),
            FilteredPromise.NoOpProgressFilter<Int>()
        )

    /**
     * Always passes true, so it never asks for a fresh load. It converts the data with callback
     * mode 1 and casts the result to DashboardInfoModel. This then overload takes only a done
     * filter, so failures and progress pass through unchanged.
     */
    override fun getDashboardInfo(): Promise<DashboardInfoModel, Throwable, Int> =
        loadDashboardData(true)
            .then(DoneFilter { dashboard -> DashboardServiceCallback(this, 1).filterDone(dashboard) as DashboardInfoModel })

    // Served from the cache buffer unless a reload is requested
    @Suppress("UNCHECKED_CAST")
    private fun loadDashboardData(useCache: Boolean) =
        dashboardCache.buffer
            .fetch(useCache, DashboardServiceCallback(this, 0)) as Promise<DashboardApiModel, Throwable, Int>
}

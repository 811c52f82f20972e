/*
 * Loads dashboard data and turns it into card models, with the integer mode choosing the step. As
 * a cache action, run requests the dashboard from the API, syncing the offline cache's data when
 * mode is 0 and fetching plainly otherwise, then hands the raw response to a fresh mode-2
 * instance, which stores the body in the dashboard cache. As a promise filter, mode 1 maps an API
 * model to settings data, and mode 0 maps it to dashboard data and builds one card per section
 * type configured in the dashboard settings. Both mapping paths sort diary entries and ballistic
 * profiles before returning.
 */
package dashboard.service.callbacks

import de.melledor.spo.hunting.ballistic.helpers.BallisticProfileComparator
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.DashboardApiModel
import de.melledor.spo.hunting.dashboard.models.mapToDashBoard
import de.melledor.spo.hunting.dashboard.models.mapToSettings
import de.melledor.spo.hunting.dashboard.models.cards.DashboardBallisticCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardCompassCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardConnCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardDiaryCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardDiaryHuntingGroundCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardHeaderCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardHuntingGroundCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardLivestreamCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardMyProductCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardNewsCardModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardWeatherCardModel
import de.melledor.spo.hunting.dashboard.services.DashboardService
import de.melledor.spo.hunting.diary.helpers.DiaryEntryComparator
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

import org.jdeferred.DoneFilter
import org.jdeferred.Promise

import retrofit2.Response

/**
 * The same mode value means different things per entry point: in run, 0 means sync and any other
 * value means fetch; in filterDone, 0 builds cards, 1 builds settings and any other value caches a
 * raw Response.
 */
class DashboardServiceCallback(val service: DashboardService, val mode: Int) :
    DoneFilter<Any, Any>, CacheBuffer.Action<DashboardApiModel> {

    /**
     * Both branches send the last known location and end in a mode-2 filter, so the promise
     * resolves with whatever saveDashboard returns, cast to DashboardApiModel.
     */
    override fun run(): Promise<DashboardApiModel, Throwable, Int> {
        return when (mode) {
            /* Request dashboard with offline cards */
            0 -> service.apiDashboardService.syncDashboard(
                service.locationProvider.getLastLocation(),
                service.offlineCache.data()
            ).thenMap { DashboardServiceCallback(service, 2).filterDone(it) as DashboardApiModel }
            else -> service.apiDashboardService.fetchDashboard(service.locationProvider.getLastLocation())
                .thenMap { DashboardServiceCallback(service, 2).filterDone(it) as DashboardApiModel }
        }
    }

    /**
     * The result type depends on mode: the settings-mapped model for 1, a list of card models for
     * 0, and the cache's return value for anything else.
     */
    override fun filterDone(result: Any?): Any? {
        return when (mode) {
            1 -> {
                val model = result as DashboardApiModel
                // The diary and ballistic lists are sorted in place after mapping, so callers
                // receive them in comparator order.
                val resultModel = model.mapToSettings(
                    dataService = service.ballisticDataProvider,
                    productsProvider = service.productsDatabase,
                    language = service.globalSettings.appLanguage.locale.language,
                    globalSettings = service.globalSettings
                )
                (resultModel.diary as MutableList).sortWith(DiaryEntryComparator())
                (resultModel.ballistic as MutableList).sortWith(BallisticProfileComparator())
                resultModel
            }
            0 -> {
                val model = result as DashboardApiModel
                // The voting question is written to the dashboard settings first, before
                // mapToDashBoard receives those same settings.
                service.dashboardSettings.setVotingQuestion(model.votingQuestion)
                val resultModel = model.mapToDashBoard(
                    dataService = service.ballisticDataProvider,
                    settings = service.dashboardSettings,
                    productsProvider = service.productsDatabase,
                    language = service.globalSettings.appLanguage.locale.language,
                    forecastSettings = service.forecastSettings,
                    globalSettings = service.globalSettings
                )
                (resultModel.diary as MutableList).sortWith(DiaryEntryComparator())
                (resultModel.ballistic as MutableList).sortWith(BallisticProfileComparator())
                // Cards follow the order of sectionTypes, one card per entry, so a repeated
                // section type yields a repeated card and an empty list yields no cards. The
                // sorting above runs first, so every card that takes diary or ballistic data gets
                // it sorted.
                service.dashboardSettings.sectionTypes.map {
                    when (it) {
                        // userHasEntries checks the raw API list rather than the mapped one, here
                        // and in the ground, diary and product cards, so a card can report entries
                        // even when mapping left its own list empty.
                        DashboardSectionType.Ballistic -> DashboardBallisticCardModel(
                            ballistic = resultModel.ballistic,
                            userHasEntries = model.ballistic.isNotEmpty()
                        )
                        DashboardSectionType.Weather -> DashboardWeatherCardModel(resultModel.locations)
                        DashboardSectionType.HuntingGround -> DashboardHuntingGroundCardModel(
                            groundsList = resultModel.selteRia,
                            userHasEntries = model.grounds.isNotEmpty()
                        )
                        DashboardSectionType.Diary -> DashboardDiaryCardModel(
                            diary = resultModel.diary,
                            userHasEntries = model.diary.isNotEmpty()
                        )
                        DashboardSectionType.Livestream -> DashboardLivestreamCardModel(
                            models = resultModel.connectedProducts.filter {
                                // Only connected products of these five types reach the livestream
                                // card; the connectivity card below receives the whole list.
                                it.type == ConnectedProductType.Singapur
                                        || it.type == ConnectedProductType.Dti4
                                        || it.type == ConnectedProductType.Delhi
                                        || it.type == ConnectedProductType.Sentosa
                                        || it.type == ConnectedProductType.Tokio
                            },
                            singapurConnectionManager = service.singapurConnectionManager,
                            dti4ConnectionManager = service.dti4ConnectionManager,
                            delhiConnectionManager = service.delhiConnectionManager,
                            sentosaConnectionManager = service.sentosaConnectionManager,
                            tokioConnectionManager = service.tokioConnectionManager,
                            wifiManager = service.wifiManager
                        )
                        DashboardSectionType.MyProducts -> DashboardMyProductCardModel(
                            list = resultModel.myProducts,
                            userHasEntries = model.products.isNotEmpty(),
                            productsDatabase = service.productsDatabase
                        )
                        DashboardSectionType.Connectivity -> DashboardConnCardModel(
                            list = resultModel.connectedProducts,
                            bluetoothConnector = service.bluetoothConnector,
                            singapurConnectionManager = service.singapurConnectionManager,
                            dti4ConnectionManager = service.dti4ConnectionManager,
                            delhiConnectionManager = service.delhiConnectionManager,
                            shanghaiBleController = service.shanghaiBleController,
                            userHasEntries = model.connectivity.any {
                                // An entry counts only if its raw type equals the value of some
                                // ConnectedProductType, so if every connectivity entry has an
                                // unmatched type, userHasEntries is false.
                                ConnectedProductType.values().map { t -> t.value }.contains(it.type)
                            },
                            sentosaConnectionManager = service.sentosaConnectionManager,
                            tokioConnectionManager = service.tokioConnectionManager
                        )
                        DashboardSectionType.News -> DashboardNewsCardModel(
                            newsFeed = resultModel.news,
                            newsService = service.newsService,
                            analyticsProvider = service.analyticsProvider
                        )
                        DashboardSectionType.Header -> DashboardHeaderCardModel()
                        DashboardSectionType.Compass -> DashboardCompassCardModel(service.dashboardSettings)
                        // The map card shares the sorted diary list with the diary card and takes
                        // only the ground model from each selteRia item.
                        DashboardSectionType.Map -> DashboardDiaryHuntingGroundCardModel(
                            diary = resultModel.diary,
                            grounds = resultModel.selteRia.map { g -> g.groundModel },
                            settings = service.dashboardSettings
                        )
                    }
                }
            }
            else -> {
                val response = result as Response<*>
                // A missing body gives a null model, which is still passed to saveDashboard, with
                // hasOffline false.
                val model = response.body() as DashboardApiModel?
                val hasOffline = model != null && model.locations == null
                // A body whose locations are null gets an empty list and is saved with the flag
                // true, while a body that already has locations is saved unchanged with false.
                if (hasOffline) model!!.locations = mutableListOf()
                // This call's return value is the branch result, which run then casts to
                // DashboardApiModel.
                service.dashboardCache.saveDashboard(model, hasOffline)
            }
        }
    }
}

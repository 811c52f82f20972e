/*
 * Backs the news feed table by loading the feed from newsService, keeping it in feed and turning
 * the filtered entries into cell view models in feedCells. load replaces feed, rebuilds the cells
 * from the saved filters and the logged-in user, then marks three kinds of shared notifications as
 * noticed before emitting the feed. loadCommand and refreshCommand both run load, while the other
 * commands run NewsTableActions bodies, and every command is added to disposables. One second
 * after each successful load, a pending feed id is published through reloadObservable and then
 * cleared.
 */
package de.melledor.spo.hunting.news.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.NewsModel
import de.melledor.spo.hunting.news.models.consts.NewsMode
import de.melledor.spo.hunting.news.providers.INewsFiltersProvider
import de.melledor.spo.hunting.news.providers.NewsFiltersStates
import de.melledor.spo.hunting.news.utils.INewsFilterUtil
import de.melledor.spo.hunting.news.utils.models.NewsFilterRequestModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.NewsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.extensions.subscribeOnSuccess
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.hub.models.HubMarkAsReadRequest
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class NewsTableViewModel(
    analyticsProvider: IAnalyticsProvider,
    newsFiltersProvider: INewsFiltersProvider,
    newsFilterUtil: INewsFilterUtil,
    myProfileService: IMyProfileService,
    globalSettings: IGlobalSettings,
    newsService: INewsService,
    productsProvider: IProductsDatabase,
    networkHelper: NetworkHelper,
    commonNotificationHubService: ICommonNotificationHubService
) : BaseViewModel() {

    /**
     * Assigned asynchronously by initMetaProfile and must be set before updateFeedCells runs,
     * since reading a lateinit property before assignment throws.
     */
    lateinit var loggedUser: MyProfileModel

    val newsService: INewsService = newsService

    val analyticsProvider: IAnalyticsProvider = analyticsProvider

    internal val productsProvider: IProductsDatabase = productsProvider

    private val newsFiltersProvider: INewsFiltersProvider = newsFiltersProvider

    private val newsFilterUtil: INewsFilterUtil = newsFilterUtil

    /** feed backing src */
    val feed = ObservableArrayList<NewsFeedModel>()

    /** cell view models built from the filtered feed */
    val feedCells = ObservableArrayList<NewsFeedCellViewModel>()

    /** loads the news feed */
    val loadCommand = RxCommand<Unit, List<NewsFeedModel>> { load() }.apply { disposables.add(this) }

    /** force a refresh of the news */
    val refreshCommand = RxCommand<Unit, Unit> { load().map { Unit } }.apply { disposables.add(this) }

    /** progress of [loadCommand] */
    val loadProgress = RxCommandProgress(loadCommand).apply { addTo(disposables) }

    /** open a news */
    val openNewsCommand = RxCommand<NewsModel, Unit>(NewsTableActions(this, 2)).apply { disposables.add(this) }

    /**
     * Takes and emits a NewsFeedModel and runs NewsTableActions with kind 3, just as
     * openNewsCommand uses 2 and filterCommand uses 1.
     */
    val commentCommand = RxCommand<NewsFeedModel, NewsFeedModel>(NewsTableActions(this, 3)).apply { disposables.add(this) }

    /** applies the saved filters to the loaded feed again */
    val filterCommand = RxCommand<Unit, Any>(NewsTableActions(this, 1)).apply { disposables.add(this) }

    val globalSettings = globalSettings

    private val commonNotificationHubService = commonNotificationHubService

    val networkHelper: NetworkHelper = networkHelper

    /** holds the current filter state */
    val filtersState = ObservableField(NewsFiltersStates.Default)

    /** emits the pending feed id after a successful load */
    private val reloadSubject = PublishSubject.create<Long>()

    /** read-only view of [reloadSubject] */
    val reloadObservable = reloadSubject.hide()

    /** current news mode */
    val newsMode = ObservableField<NewsMode>()

    /** feed id that is passed on through [reloadObservable] after the next successful load */
    val pendingFeedId = ObservableField<Long>()

    /**
     * The reload listener is subscribed before the profile fetch starts, so it cannot miss the
     * success of any load.
     */
    init {
        initLoadSetup()
        initMetaProfile(myProfileService)
    }

    /** reloading */
    private fun initLoadSetup() {

        // forward the pending feed id to the subject after each successful load
        loadCommand
            .success
            .flatMap { Observable.timer(1, TimeUnit.SECONDS) }
            .subscribe { //run after 1 second

                // Each successful load starts its own one-second timer. When no id is pending,
                // nothing is emitted. The id is cleared either way, so an id of 42 is emitted once
                // after the next load, and later loads emit nothing until a new id is set.
                pendingFeedId.getFieldValue()?.let { reloadSubject.onNext(it) }
                pendingFeedId.setFieldValue(null)

            }.addToDisposeBag(disposables)

    }

    private fun initMetaProfile(myProfileService: IMyProfileService) {
        // keeps the logged in user for filtering the feed
        myProfileService.getCachedProfile().subscribeOnSuccess {
            // Assigned only on success, so loggedUser stays uninitialized if the cached profile
            // fails.
            loggedUser = it
        }.addToDisposeBag(disposables)
    }

    /** loads the feed, fills [feed] and [feedCells] and marks shared entries as noticed */
    internal fun load(): Single<List<NewsFeedModel>> {
        // The whole pipeline runs only when the command subscribes, and any error from getNewsFeed
        // fails the load before feed is touched.
        return newsService.getNewsFeed(false)
            .map {
                // Clearing before adding makes feed mirror only the latest response instead of
                // accumulating entries.
                feed.clear()
                feed.addAll(it)
                // Cells are rebuilt synchronously inside the map, so they are ready before the
                // noticed requests start.
                updateFeedCells(it)
                it
            }
            .flatMap { feed -> markFeedNoticed().map { feed } }
    }

    /** marks shared products, ballistic profiles and diary entries as noticed; failures count as not noticed */
    private fun markFeedNoticed(): Single<Boolean> {
        // zip waits for all three requests and yields true only if every one reports true, so
        // true, false, true gives false. A request that fails counts as false.
        return Single.zip(
            commonNotificationHubService.markAsNoticed(
                HubMarkAsReadRequest(HubNotificationType.UserProductShared)
            ).map { it.data }.onErrorReturn { false },
            commonNotificationHubService.markAsNoticed(
                HubMarkAsReadRequest(HubNotificationType.BallisticProfileShared)
            ).map { it.data }.onErrorReturn { false },
            commonNotificationHubService.markAsNoticed(
                HubMarkAsReadRequest(HubNotificationType.DiaryEntryShared)
            ).map { it.data }.onErrorReturn { false },
            Function3<Boolean, Boolean, Boolean, Boolean> { userProductNoticed, ballisticNoticed, diaryNoticed ->
                userProductNoticed && ballisticNoticed && diaryNoticed
            }
        )
    }

    /** tracks the opening of a news url */
    private fun trackNews(): Single<Unit> {
        // The event is tracked when the Single is subscribed, not when trackNews is called,
        // because the call sits inside map.
        return Single.just(Unit).map { analyticsProvider.trackEvent(NewsEvent.UrlOpen) }
    }

    /**
     * Rebuilds feedCells from the given list using the filters held by newsFiltersProvider at call
     * time, and records their state in filtersState first, so the filter UI matches the shown
     * cells.
     */
    internal fun updateFeedCells(feed: List<NewsFeedModel>) {
        val filters = newsFiltersProvider.filters
        filtersState.setFieldValue(filters.state)

        // the model
        val filterRequest = NewsFilterRequestModel(feed, filters, loggedUser)

        // apply filters to the feed
        val filteredFeed = newsFilterUtil.filterFeed(filterRequest)

        // create cell view models based on their type
        feedCells.clear()
        // Cells are collected in a local list and added in one call, so observers of feedCells see
        // one insertion after the clear instead of one per entry.
        val cells = mutableListOf<NewsFeedCellViewModel>()
        filteredFeed.forEach {

            // The first non-null field wins, checked in the order news, diary entry, ballistic
            // profile, then product, so an entry holding both news and a diary entry becomes a
            // NewsCellViewModel.
            val modelCell = when {
                // news
                it.news != null -> {
                    NewsCellViewModel(
                        feedModel = it,
                        compact = false
                    )
                }

                it.diaryEntry != null -> {
                    NewsFeedDiaryCellViewModel(
                        feedModel = it,
                        measurementSystem = globalSettings.measurementSystem,
                        globalSettings = globalSettings
                    )
                }

                it.ballisticProfile != null -> {
                    NewsFeedBallisticCellViewModel(feedModel = it)
                }

                it.myProduct != null -> {
                    NewsFeedProductCellViewModel(
                        feedModel = it,
                        db = productsProvider
                    )
                }

                else -> {
                    /* unsupported entry */
                    null
                }
            }

            // Entries with none of the four fields are dropped, so feedCells can be shorter than
            // the filtered feed.
            if (modelCell != null) {
                cells.add(modelCell)
            }

        }
        feedCells.addAll(cells)
    }
}

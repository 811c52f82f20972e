package de.melledor.spo.hunting.dashboard.models.cards

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.news.models.NewsModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.NewsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService

import io.reactivex.Single

/**
 * [IDashboardCardModel] implementation for a News card in section Dashboard.
 *
 * @param newsFeed Latest news entries.
 * @param newsService Service used to track opened news.
 * @param analyticsProvider Provider for the tracking mechanism.
 */
class DashboardNewsCardModel(
    val newsFeed: List<NewsModel>,
    private val newsService: INewsService,
    private val analyticsProvider: IAnalyticsProvider
) : IDashboardCardModel {

    override val type: DashboardSectionType = DashboardSectionType.News
    /**
     * Runs trackNews for the news item passed to the command.
     */
    val trackNewsCommand = RxCommand<NewsModel, Unit> { trackNews(it) }

    private fun trackNews(newsModel: NewsModel): Single<Unit> {
        // The analytics event fires only after the tracking call succeeds; if it errors, no event
        // is sent and the error reaches the subscriber.
        return newsService.trackNews(NewsTrackingModel(newsModel.id)).doOnSuccess {
            analyticsProvider.trackEvent(NewsEvent.UrlOpen)
        }
    }

    /**
     * Hidden when the feed is empty.
     */
    override fun isCardVisible(): Boolean = size() > 0

    override fun size(): Int = newsFeed.size

}

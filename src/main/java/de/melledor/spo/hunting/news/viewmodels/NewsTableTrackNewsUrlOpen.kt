package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.NewsEvent

/**
 * Once the opened news item is tracked, the opening is also counted in analytics.
 */
class NewsTableTrackNewsUrlOpen(private val viewModel: NewsTableViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.analyticsProvider.trackEvent(NewsEvent.UrlOpen)
    }
}

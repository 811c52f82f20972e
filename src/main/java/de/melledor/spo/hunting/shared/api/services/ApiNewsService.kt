/*
 * Wraps ApiNewsEndpoint to read the news feed and to report tracking for a news item, building a
 * new ApiService for each call.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.news.models.NewsFeedApiModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiNewsEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiNewsService

import org.jdeferred.Promise

class ApiNewsService(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiNewsService {

    /**
     * Uses callAnonymous, so userProvider is not handed to ApiService, yet authorizationHeader is
     * still read and passed to getNewsFeed.
     */
    override fun fetchNewsFeed(): Promise<List<NewsFeedApiModel>, Throwable, Int> =
        ApiService(ApiNewsEndpoint::class.java, null)
            .callAnonymous { it.getNewsFeed(authorizationHeader) }


    /**
     * model.newsId is passed separately from the model itself; the promise resolves with Void.
     */
    override fun trackNews(model: NewsTrackingModel): Promise<Void, Throwable, Int> =
        ApiService(ApiNewsEndpoint::class.java, null)
            .callWithProvider(
                { it.trackNews(authorizationHeader, model.newsId, model) }, userProvider
            )

}

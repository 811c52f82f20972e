/*
 * Declares remote calls that fetch the news feed and report news tracking models, both returned as
 * jdeferred Promises.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.news.models.NewsFeedApiModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import org.jdeferred.Promise

interface IApiNewsService {
    fun fetchNewsFeed(): Promise<List<NewsFeedApiModel>, Throwable, Int>
    fun trackNews(id: NewsTrackingModel): Promise<Void, Throwable, Int>
}

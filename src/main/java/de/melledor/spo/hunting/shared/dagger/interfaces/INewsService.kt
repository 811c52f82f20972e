/*
 * Declares news feed operations as RxJava Singles (loading, marking read, liking, commenting and
 * tracking), each emitting one result or an error.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import io.reactivex.Single

interface INewsService {
    fun getNewsFeed(useBuffer: Boolean): Single<List<NewsFeedModel>>
    fun markNewsRead(model: NewsFeedModel): Single<NewsFeedModel>
    fun likeNews(model: NewsFeedModel): Single<NewsFeedModel>
    /**
     * The feed item is nullable, so a comment may be posted with no feed item given.
     */
    fun postComment(model: NewsCommentModelSimple, newsFeedModel: NewsFeedModel?): Single<NewsCommentModel>
    fun trackNews(model: NewsTrackingModel): Single<Unit>
}

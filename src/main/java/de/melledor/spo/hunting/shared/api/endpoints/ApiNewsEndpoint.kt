/*
 * Declares the news calls: fetching the user's feed and posting a tracking record for one news
 * item by id.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.news.models.NewsFeedApiModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiNewsEndpoint {
    @GET("/api/me/feed")
    fun getNewsFeed(
        @Header("Authorization") authorization: String
    ): Call<List<NewsFeedApiModel>>

    /**
     * Call<Void> means no body is parsed, and a successful response yields a null body.
     */
    @POST("api/me/news/{newsId}/track")
    fun trackNews(
        @Header("Authorization") authorization: String,
        @Path("newsId") newsId: Long,
        @Body news: NewsTrackingModel
    ): Call<Void>
}

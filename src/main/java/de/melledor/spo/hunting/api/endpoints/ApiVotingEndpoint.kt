/*
 * Retrofit interface that posts a vote body for one question to api/me/voting/{id}; the caller
 * passes the full Authorization value.
 */
package de.melledor.spo.hunting.api.endpoints

import de.melledor.spo.hunting.data.models.voting.VotingAnswerApiModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiVotingEndpoint {

    @POST("api/me/voting/{id}")
    fun postVote(
        @Header("Authorization") authHeader: String,
        @Path("id") questionId: Long,
        @Body vote: VotingAnswerApiModel): Call<Boolean>
}

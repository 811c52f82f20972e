/*
 * Sends a vote by building an ApiService for ApiVotingEndpoint and handing it a kind 0
 * EndpointRequestCallback. Passing this as service matters, because kind 0 casts service to
 * ApiVotingService to read its Bearer header.
 */
package de.melledor.spo.hunting.api.services

import de.melledor.spo.hunting.api.endpoints.ApiVotingEndpoint
import de.melledor.spo.hunting.data.models.voting.VotingAnswerApiModel
import de.melledor.spo.hunting.data.services.api.IApiVotingService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import org.jdeferred.Promise

class ApiVotingService(userProvider: IUserProvider) : ApiBaseService(userProvider), IApiVotingService {
    override fun postVote(
        id: Long,
        vote: VotingAnswerApiModel
    ): Promise<Boolean, Throwable, Int> = ApiService(
        ApiVotingEndpoint::class.java,
        null
    ).callWithProvider(
        EndpointRequestCallback<Boolean>(
            service = this,
            id = id,
            model = vote,
            kind = 0
        ),
        userProvider
    )

}

/*
 * Turns a service, an id, a request body and a kind code into one Retrofit Call. createCall uses
 * kind to pick the endpoint method and casts service, endpoint and model to the types that kind
 * needs. It then passes the service's Bearer header, the id and the body. If a kind is paired with
 * the wrong service, endpoint or body, a ClassCastException is thrown when the call is created.
 */
package de.melledor.spo.hunting.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.api.endpoints.ApiVotingEndpoint
import de.melledor.spo.hunting.data.models.voting.VotingAnswerApiModel
import de.melledor.spo.hunting.diary.models.api.SimpleDiaryGroupApiModel
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMembersUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundTransferApiModel
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiMyProductsEndpoint
import de.melledor.spo.hunting.shared.api.services.ApiBallisticService
import de.melledor.spo.hunting.shared.api.services.ApiConnService
import de.melledor.spo.hunting.shared.api.services.ApiDiaryService
import de.melledor.spo.hunting.shared.api.services.ApiMyProductService
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import retrofit2.Call

// Request callback shared by several services: kind selects the endpoint call, model is its request body.
class EndpointRequestCallback<M>(
    val service: ApiBaseService,
    val id: Long,
    val model: Any,
    val kind: Int
) : ApiRequestCallback<Any, M> {
    /**
     * The cast is unchecked, so M must match the Call type that the chosen endpoint method
     * returns. For example, kind 0 gives Call<Boolean>, so ApiVotingService builds
     * EndpointRequestCallback<Boolean>; a mismatch only shows where the response body is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: Any): Call<M> = createAnyCall(endpoint) as Call<M>

    /**
     * Reads authorizationHeader on every run, so each created call carries the access token
     * current at that moment, not the one current at construction.
     */
    fun createAnyCall(endpoint: Any): Call<*> {
        // Kinds 0 to 7 are matched exactly; any other value, negative or above 7, falls to the
        // last branch and becomes a product member update through ApiMyProductService.
        return when (kind) {
            // Kind 0 is the vote post: service must be an ApiVotingService and model a
            // VotingAnswerApiModel, which is how ApiVotingService passes them.
            0 -> (service as ApiVotingService).let { votingService ->
                (endpoint as ApiVotingEndpoint).postVote(
                    votingService.authorizationHeader,
                    id,
                    model as VotingAnswerApiModel
                )
            }
            // Kinds 1 to 3 share SelteRiaApiService and ApiSelteRiaEndpoint. Only the
            // endpoint method and the body type differ.
            1 -> (service as SelteRiaApiService).let { groundsService ->
                (endpoint as ApiSelteRiaEndpoint).transferGround(
                    groundsService.authorizationHeader,
                    id,
                    model as HuntingGroundTransferApiModel
                )
            }
            2 -> (service as SelteRiaApiService).let { groundsService ->
                (endpoint as ApiSelteRiaEndpoint).updateMembers(
                    groundsService.authorizationHeader,
                    id,
                    model as HuntingGroundMembersUpdateModel
                )
            }
            3 -> (service as SelteRiaApiService).let { groundsService ->
                (endpoint as ApiSelteRiaEndpoint).createHeatMap(
                    groundsService.authorizationHeader,
                    id,
                    model as HeatMapApiModel
                )
            }
            // Kind 4, kind 6 and the final branch all send a FriendsSharingUpdateModel, but each
            // needs its own service and endpoint type.
            4 -> (service as ApiBallisticService).let { ballisticService ->
                (endpoint as ApiBallisticEndpoint).updateMembers(
                    ballisticService.authorizationHeader,
                    id,
                    model as FriendsSharingUpdateModel
                )
            }
            // Because of type erasure the List cast is checked only as List, so elements that are
            // not VictoryUsageDataTableModel pass here and fail only when read.
            5 -> (service as ApiConnService).let { connProductService ->
                (endpoint as ApiConnectedProductEndpoint).uploadKingstonUsageData(
                    connProductService.authorizationHeader,
                    id,
                    model as List<VictoryUsageDataTableModel>
                )
            }
            6 -> (service as ApiDiaryService).let { diaryService ->
                (endpoint as ApiDiaryEndpoint).updateEntryMembers(
                    diaryService.authorizationHeader,
                    id,
                    model as FriendsSharingUpdateModel
                )
            }
            // Kind 7 sends a SimpleDiaryGroupApiModel through the same ApiDiaryService and
            // ApiDiaryEndpoint pair as kind 6.
            7 -> (service as ApiDiaryService).let { scoutingService ->
                (endpoint as ApiDiaryEndpoint).updateDiaryGroup(
                    scoutingService.authorizationHeader,
                    id,
                    model as SimpleDiaryGroupApiModel
                )
            }
            else -> (service as ApiMyProductService).let { myProductService ->
                (endpoint as ApiMyProductsEndpoint).updateProductMembers(
                    myProductService.authorizationHeader,
                    id,
                    model as FriendsSharingUpdateModel
                )
            }
        }
    }
}

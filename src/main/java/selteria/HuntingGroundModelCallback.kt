package selteria

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.selteria.api.ApiSelteRiaEndpoint
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import retrofit2.Call

/**
 * Builds a request for one hunting ground model; [kind] 0 creates it, any other value updates it.
 */
class HuntingGroundModelCallback<M>(val service: SelteRiaApiService, val model: HuntingGroundApiModel, val kind: Int) : ApiRequestCallback<ApiSelteRiaEndpoint, M> {

    /**
     * The argument must be an ApiSelteRiaEndpoint. An update takes the id from the model
     * itself and sends the same model as the body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(argument: ApiSelteRiaEndpoint): Call<M> {
        val endpoint = argument
        return when (kind) {
            0 -> endpoint.createGround(service.authorizationHeader, model)
            else -> endpoint.updateGround(service.authorizationHeader, model.id, model)
        } as Call<M>
    }
}

/*
 * Turns a ballistic model plus an operation code into a Retrofit call: createCall delegates to
 * createAnyCall, which picks create or update.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiBallisticEndpoint
import retrofit2.Call

/**
 * Create Call for given model
 *
 */
class BallisticModelCallback<M>(
    val service: ApiBallisticService,
    val model: BallisticApiModel,
    val operation: Int
) : ApiRequestCallback<ApiBallisticEndpoint, M> {
    /**
     * The cast is unchecked because of erasure; a wrong M fails only when the response body is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(target: ApiBallisticEndpoint): Call<M> = createAnyCall(target) as Call<M>

    fun createAnyCall(target: ApiBallisticEndpoint): Call<*> {
        // Only 0 creates; any other code updates the entry with model.id.
        return when (operation) {
            0 -> target.createEntry(service.authorizationHeader, model)

            // default UpdateEntry
            else -> target.updateEntry(
                service.authorizationHeader,
                model.id,
                model
            )
        }
    }
}

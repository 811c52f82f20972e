/*
 * Builds a version-keyed lookup call, with mode choosing both the endpoint type and the method.
 * The endpoint is typed Any, so the caller must pass the one that the mode expects.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiSettingsEndpoint

import retrofit2.Call

class VersionCallback<M>(
    private val id: Long?,
    private val version: String,
    private val mode:Int
) : ApiRequestCallback<Any, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: Any): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: Any): Call<*> {
        return when(mode){
            // Mode 0 casts to the connected-product endpoint for Delhi firmware. Modes 1 and 2 and
            // every other value cast to the settings endpoint for riflescope, ammunition or
            // products sync.
            0 -> (endpoint as ApiConnectedProductEndpoint).getDelhiFirmware(id, version)
            1 -> (endpoint as ApiSettingsEndpoint).getRiflescopeSync(id, version)
            2 -> (endpoint as ApiSettingsEndpoint).getAmmunitionSync(id, version)
            else -> (endpoint as ApiSettingsEndpoint).getProductsSync(id, version)
        }
    }
}

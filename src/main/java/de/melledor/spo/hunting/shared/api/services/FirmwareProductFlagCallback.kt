/*
 * Builds a Singapur firmware lookup call from an optional id, a firmware version, a product number
 * and a boolean flag. Unlike the mode-based callbacks, it always targets the same endpoint method.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class FirmwareProductFlagCallback<M>(
    private val id: Long?,
    private val firmwareVersion: String,
    private val productNumber: String,
    private val flag:Boolean
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        // The flag is forwarded as the last argument without being read here.
        return endpoint.getSingapurFirmware(id, firmwareVersion, productNumber,flag)
    }
}

/*
 * Builds a firmware lookup call for one of three product lines, chosen by mode. Each endpoint
 * method gets the same id, firmware version and product number, and none gets an authorization
 * header argument.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import retrofit2.Call

class FirmwareProductCallback<M>(
    private val id: Long?,
    private val firmwareVersion: String,
    private val productNumber: String,
    private val mode:Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        return when(mode){
            // Mode 0 asks for Sentosa firmware and 1 for Shanghai; any other value falls through
            // to Tokio. The id may be null and is passed on unchanged.
            0 -> endpoint.getSentosaFirmware(id, firmwareVersion, productNumber)
            1 -> endpoint.getShanghaiFirmware(id, firmwareVersion, productNumber)
            else -> endpoint.getTokioFirmware(id, firmwareVersion, productNumber)
        }
    }
}

/*
 * Declares a Retrofit PUT that sends a JSON media-delete body to a device path with a fixed
 * format=json query and reads back a status response.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDeleteMediaApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

interface ApiConnectedSentosaJson {
    @PUT("/ISAPI/ContentMgmt/storageFile/delete?format=json")
    fun deleteMedia(@Body body: SentosaDeleteMediaApiModel): Call<SentosaStatusResponse>
}

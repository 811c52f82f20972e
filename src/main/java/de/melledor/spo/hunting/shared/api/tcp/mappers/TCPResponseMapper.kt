/*
 * Turns a JSON response string into an instance of the caller's chosen TCPResponseModel subtype
 * with Gson, keeping no state between calls; the result is typed as the base model, so callers
 * cast it.
 */
package de.melledor.spo.hunting.shared.api.tcp.mappers

import com.google.gson.Gson

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel

import javax.inject.Inject

/**
 * Mapper for TCP responses.
 */
class TCPResponseMapper
    @Inject
    constructor() : ITCPResponseMapper {
        override fun map(
            response: String,
            responseType: Class<out TCPResponseModel>,
        ): TCPResponseModel {
            val gson = Gson()
            return gson.fromJson(response, responseType)
        }
    }

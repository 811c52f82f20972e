/*
 * Contract for turning a response string into a chosen TCPResponseModel subtype.
 */
package de.melledor.spo.hunting.shared.api.tcp.mappers

import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel

interface ITCPResponseMapper {
    fun map(response: String, responseType: Class<out TCPResponseModel>): TCPResponseModel
}

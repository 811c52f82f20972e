/*
 * Holds a device reply with a status code, SSID and response text.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

data class SingapurPasswordUpdateModel(
    override val code: Int,
    val ssid: String,
    val resp: String
) : ISingapurResponseModel

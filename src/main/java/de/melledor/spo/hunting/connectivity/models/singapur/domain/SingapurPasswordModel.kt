/*
 * Holds a device reply with a status code, password and response text.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

data class SingapurPasswordModel(
    override val code: Int,
    val passwd: String,
    val resp: String
) : ISingapurResponseModel

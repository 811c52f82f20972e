/*
 * Carries ssid and resp strings with a response code; isSuccess delegates the check to
 * ResponseChecks.isSuccessful.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import response.ResponseChecks

data class SingapurSSidModel(
    override val code: Int,
    val ssid: String,
    val resp: String
) : ISingapurResponseModel {
    override val isSuccess: Boolean
        get() = ResponseChecks.isSuccessful(this)
}

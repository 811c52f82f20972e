/*
 * Carries passwd and resp strings with a response code; isSuccess is computed on each read through
 * ResponseChecks.isSuccessful.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import response.ResponseChecks

data class SingapurSsidUpdateModel(
    override val code: Int,
    val passwd: String,
    val resp: String
) : ISingapurResponseModel {
    override val isSuccess: Boolean
        get() = ResponseChecks.isSuccessful(this)
}

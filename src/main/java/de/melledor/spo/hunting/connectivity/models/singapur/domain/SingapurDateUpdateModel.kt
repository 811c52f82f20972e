/*
 * Date update response with the response code and a string value.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

data class SingapurDateUpdateModel(
    override val code: Int,
    val value: String,
) : ISingapurResponseModel

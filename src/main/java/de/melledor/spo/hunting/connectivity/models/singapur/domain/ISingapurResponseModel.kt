/*
 * Response contract with a numeric code, whose success check is delegated to
 * FunctionConsumer.isSuccess.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import support.FunctionConsumer

interface ISingapurResponseModel {
    val code: Int
    val isSuccess: Boolean get() = FunctionConsumer.isSuccess(this)
}

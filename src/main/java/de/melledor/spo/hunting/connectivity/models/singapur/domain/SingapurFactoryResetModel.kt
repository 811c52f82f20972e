/*
 * Factory reset response. Gson fills value from the JSON key "val", and code drives isSuccess.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import com.google.gson.annotations.SerializedName

data class SingapurFactoryResetModel(
    override val code: Int,
    @SerializedName("val") val value: String,
) : ISingapurResponseModel

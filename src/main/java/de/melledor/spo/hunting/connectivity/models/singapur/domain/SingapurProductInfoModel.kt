/*
 * Holds product identity strings from a device response alongside its code. Success is not stored;
 * the isSuccess getter hands the whole model to ResponseChecks.isSuccessful.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import response.ResponseChecks

data class SingapurProductInfoModel(
    override val code: Int,
    val OEM_MODEL_NAME: String,
    val OEM_SERIL_NUM: String,
    val OEM_FPGA_VER: String,
    val OEM_HW_VER: String,
    val OEM_SW_VER: String,
    val OEM_PRODUCT_NUM: String,
    val OEM_RPODUCE_DATE: String,
    val OEM_MANUFACTURER_NAME: String
) : ISingapurResponseModel {

    /**
     * The getter runs on every read and, being outside the constructor, is left out of equals,
     * hashCode and copy.
     */
    override val isSuccess: Boolean
        get() = ResponseChecks.isSuccessful(this)

}

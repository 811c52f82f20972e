package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.ISingapurResponseModel

/**
 * Checks the answer a camera gives to a password or SSID update: it counts as done when the
 * response says so.
 */
object DateUpdateValidators {

    class ResponseValidator {
        fun isValid(result: ISingapurResponseModel): Boolean = result.isSuccess
    }

    @JvmField
    val validator = ResponseValidator()
}

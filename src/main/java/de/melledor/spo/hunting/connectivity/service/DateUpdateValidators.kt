package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.ISingapurResponseModel

/**
 * Checks the device's answer to a password or SSID update: valid when the device reports success.
 */
internal object DateUpdateValidators {
    val validator = Validator

    object Validator {
        fun isValid(model: ISingapurResponseModel): Boolean = model.isSuccess
    }
}

package response

import de.melledor.spo.hunting.connectivity.models.singapur.domain.ISingapurResponseModel

/**
 * Checks on the device's answers: code 0 means the device did what was asked.
 */
object ResponseChecks {
    fun isSuccessful(model: ISingapurResponseModel): Boolean = model.code == 0
}

package support

import de.melledor.spo.hunting.connectivity.models.singapur.domain.ISingapurResponseModel

/**
 * The success check the device answers share: code 0 means the device did what was asked.
 */
object FunctionConsumer {
    fun isSuccess(model: ISingapurResponseModel): Boolean = model.code == 0
}

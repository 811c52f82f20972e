/*
 * Checks the character content of a device model's text fields and emits the model unchanged or
 * fails the Single with a wrong data format error.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleWrongDataFormatException
import io.reactivex.Single

object ShanghaiInformationValidator : Function1<ShanghaiBleModel, Single<ShanghaiBleModel>> {

    override fun invoke(bleModel: ShanghaiBleModel): Single<ShanghaiBleModel> {

        // all() is true for an empty string, so an empty serial number passes while software must
        // also be non-empty.
        val isSerialNumberCorrect = bleModel.serialNumber.all(Char::isDigit)
        val isSoftwareCorrect =  bleModel.software.isNotEmpty() && bleModel.software.all(Char::isDigit)
        val isDeviceNameCorrect = bleModel.deviceName.all { character ->
            character.isLetterOrDigit() || character.isWhitespace()
        }
        // Product names may additionally contain '/', which device names may not.
        val isProductNameCorrect = bleModel.productName.all { character ->
            character.isLetterOrDigit() || character.isWhitespace() || character == '/'
        }

        return if (isSerialNumberCorrect && isSoftwareCorrect && isDeviceNameCorrect && isProductNameCorrect) {
            Single.just(bleModel)
        } else {
            // The error is delivered through the Single rather than thrown, so subscribers and
            // retry policies receive it as a stream failure.
            Single.error(BleWrongDataFormatException())
        }
    }
}

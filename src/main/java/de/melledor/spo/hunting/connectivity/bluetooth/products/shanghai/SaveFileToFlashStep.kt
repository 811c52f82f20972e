/*
 * Checks the device's reply to a save-to-flash request and decides how the firmware update ends.
 * If the reply's last byte is 0x01, it returns a Single that waits for a time scaled to the file
 * size and then hands the data to SaveFileToFlashSuccess, which reports Success. Otherwise it
 * publishes Error on the controller's firmware update subject and returns a failed Single. The
 * return type is Any because the two branches produce different Single types.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleSourceNullPointerException
import de.melledor.spo.hunting.connectivity.bluetooth.products.ShanghaiFirmwareUpdateState

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

internal class SaveFileToFlashStep(
    private val fileSize: Int,
    private val controller: ShanghaiBleController
) : (ByteArray) -> Any {

    override fun invoke(data: ByteArray): Any =
        if (data.last() == 0x01.toByte()) {
            // Example: a 4500-byte file gives ceil(2.25) = 3 blocks, so the delay is 165 ms before
            // Success is published.
            Single.just(data)
                // 55 ms for every started block of 2000 bytes
                .delay((ceil(fileSize / 2000.0) * 55.0).toLong(), TimeUnit.MILLISECONDS)
                .map(SaveFileToFlashSuccess(controller))
        } else {
            // Error is published before the failing Single is returned, so subscribers of the
            // subject see the failure even if nobody subscribes to the returned Single.
            controller.firmwareUpdateSubject.onNext(ShanghaiFirmwareUpdateState.Error)
            Single.error<ByteArray>(BleSourceNullPointerException())
        }
}

/*
 * Decides from a repetition count and an error whether a Shanghai information request should be
 * tried again.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleWrongDataFormatException
import java.util.NoSuchElementException
import java.util.concurrent.TimeoutException

object ShanghaiInformationRetryPolicy : Function2<Int, Throwable, Boolean> {

    override fun invoke(repetition: Int, error: Throwable): Boolean {
        // Repetitions 0, 1 and 2 allow a retry for wrong data format, missing element or timeout
        // errors; at 3 or more, or for any other error type, the result is false.
        return repetition < 3 &&
                (error is BleWrongDataFormatException ||
                        error is NoSuchElementException ||
                        error is TimeoutException)
    }
}

/*
 * Applies the same rule as the diagnostic policy: retry on BleWrongDataFormatException or
 * TimeoutException while the count is below 3. Any other error, or a count of 3, ends retrying.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.ble.utils.bleExceptions.BleWrongDataFormatException

import java.util.concurrent.TimeoutException

object HardwareNumberRetryPolicy : (Int, Throwable) -> Boolean {
    override fun invoke(repetitionsOfRequests: Int, throwable: Throwable): Boolean {
        return repetitionsOfRequests < 3 && (throwable is BleWrongDataFormatException || throwable is TimeoutException)
    }
}

/*
 * Allows a retry only for timeouts, and only while the repetition count is below 3.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import java.util.concurrent.TimeoutException

object SoftwareNumberRetryPolicy : Function2<Int, Throwable, Boolean> {

    override fun invoke(repetition: Int, error: Throwable): Boolean {
        return repetition < 3 && error is TimeoutException
    }
}

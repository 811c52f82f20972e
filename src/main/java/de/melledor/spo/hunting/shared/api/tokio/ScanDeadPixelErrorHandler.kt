/*
 * Throws a new NullPointerException whenever it is called, and discards the exception it is given.
 */
package de.melledor.spo.hunting.shared.api.tokio

internal class ScanDeadPixelErrorHandler : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        throw NullPointerException()
    }
}

/*
 * Rethrows the received exception unchanged, since it holds no emitter to report to.
 */
package de.melledor.spo.hunting.shared.api.tokio

internal class ColorModeErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) = throw exception
}

/*
 * Hands byte decoding entirely to the controller's parseDateTime and returns whatever it produces,
 * typed as Any.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class LocalDateTimeReader(private val controller: DelhiBleController) :
    (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any = controller.parseDateTime(bytes)
}

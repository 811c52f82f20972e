/*
 * Hands decoding to the controller's parseDateTime, so each instance is tied to one
 * DelhiBleController.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private class LocalDateTimeConverter(private val controller: DelhiBleController) :
    (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = with(controller) { parseDateTime(bytes) } }

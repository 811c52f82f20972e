/*
 * Hands decoding to the controller's bytesToUInt, so each instance is bound to one
 * DelhiBleController.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private class WriteColorPalette3Converter(private val controller: DelhiBleController) :
    (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = with(controller) { bytesToUInt(bytes) } }

/*
 * Converts the raw bytes with the toOsdElementsVisibility extension and returns the result as Any.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal data object OsdElementsVisibilityReader : (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any = bytes.toOsdElementsVisibility()
}

/*
 * Turns the raw bytes into a visibility value via toOsdElementsVisibility.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object OsdElementsVisibilityConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.toOsdElementsVisibility() }

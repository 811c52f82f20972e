/*
 * Decodes a zoom step as a float via bytesToFloat.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object ZoomStepConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToFloat() }

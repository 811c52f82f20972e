/*
 * Decodes the raw bytes as a float via bytesToFloat, returned boxed as Any.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object TimeZoneConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToFloat() }

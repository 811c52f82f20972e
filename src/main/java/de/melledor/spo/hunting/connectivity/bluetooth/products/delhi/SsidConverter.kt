/*
 * Decodes the bytes as a string through bytesToUtf8String.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object SsidConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToUtf8String() }

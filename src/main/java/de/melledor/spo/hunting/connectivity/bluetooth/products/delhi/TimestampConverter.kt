/*
 * Returns whatever isPhotoMode yields for the raw bytes.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object TimestampConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.isPhotoMode() }

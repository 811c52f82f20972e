/*
 * Returns whatever isPhotoMode yields for the raw bytes, unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object ProfileNameConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.isPhotoMode() }

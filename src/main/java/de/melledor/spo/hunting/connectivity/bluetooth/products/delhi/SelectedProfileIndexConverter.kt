/*
 * Passes the raw bytes to isPhotoMode and returns that result.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object SelectedProfileIndexConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.isPhotoMode() }

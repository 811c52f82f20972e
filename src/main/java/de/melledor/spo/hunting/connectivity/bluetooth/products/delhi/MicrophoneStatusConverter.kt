/*
 * Returns whatever the isPhotoMode extension yields for the raw bytes.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object MicrophoneStatusConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.isPhotoMode() }

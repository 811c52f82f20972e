/*
 * Returns the result of the isPhotoMode extension applied to the raw bytes, typed as Any.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal data object MicrophoneStatusReader : (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any = bytes.isPhotoMode()
}

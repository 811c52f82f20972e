/*
 * Decodes the value with the same toRecordingMode extension as RecordingModeConverter.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object RecordingModeForProfileConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.toRecordingMode() }

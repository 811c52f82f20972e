/*
 * Decodes the raw bytes into a recording mode through toRecordingMode.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object RecordingModeConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.toRecordingMode() }

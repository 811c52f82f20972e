/*
 * Decodes a seconds count as a plain integer via bytesToIntUnpadded.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object TouchlessStandbySecondsConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded() }

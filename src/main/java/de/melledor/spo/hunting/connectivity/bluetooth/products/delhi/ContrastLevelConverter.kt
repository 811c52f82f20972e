/*
 * Decodes a contrast value as a plain integer via bytesToIntUnpadded.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object ContrastLevelConverter : (ByteArray) -> Any { override fun invoke(bytes: ByteArray): Any = bytes.bytesToIntUnpadded() }

/*
 * Accepts the raw bytes and discards them, so invoking it has no effect.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

private object WriteColorPalette3NameReceiver : (ByteArray) -> Unit { override fun invoke(bytes: ByteArray) {} }

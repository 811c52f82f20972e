/*
 * Turns the raw name bytes into a String with the bytesToUtf8String extension.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

object ReadColorPalette1Name : (ByteArray) -> String by { it.bytesToUtf8String() }

/*
 * Same decoding as the other name readers: bytes become a String through bytesToUtf8String.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

object ReadColorPalette2Name : (ByteArray) -> String by { it.bytesToUtf8String() }

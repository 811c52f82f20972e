/*
 * Decodes with bytesToInt rather than the unpadded helper used by the other level readers.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

object ReadBrightnessLevelStatusLed : (ByteArray) -> Int by { it.bytesToInt() }

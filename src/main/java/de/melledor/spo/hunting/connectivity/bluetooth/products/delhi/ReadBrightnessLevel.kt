/*
 * Decodes the brightness level as an Int with the bytesToIntUnpadded extension.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

object ReadBrightnessLevel : (ByteArray) -> Int by { it.bytesToIntUnpadded() }

/*
 * Decodes the contrast level as an Int through bytesToIntUnpadded.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

object ReadContrastLevel : (ByteArray) -> Int by { it.bytesToIntUnpadded() }

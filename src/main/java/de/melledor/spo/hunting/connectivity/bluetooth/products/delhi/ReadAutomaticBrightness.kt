/*
 * Turns raw characteristic bytes into a Boolean, taken directly from the isPhotoMode extension.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

object ReadAutomaticBrightness : (ByteArray) -> Boolean by { it.isPhotoMode() }

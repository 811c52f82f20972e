/*
 * Decodes the bytes to an integer with bytesToIntUnpadded, then maps it to a DelhiCalibrationMode
 * through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode

object ReadCalibrationMode : (ByteArray) -> DelhiCalibrationMode by { DelhiCalibrationMode.getInstance(it.bytesToIntUnpadded()) }

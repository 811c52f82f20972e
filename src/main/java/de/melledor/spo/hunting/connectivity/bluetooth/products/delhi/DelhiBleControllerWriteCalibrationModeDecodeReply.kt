/*
 * Decodes the reply with bytesToIntUnpadded, then looks up the matching DelhiCalibrationMode
 * through getInstance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode

internal object DelhiBleControllerWriteCalibrationModeDecodeReply: (ByteArray) -> Any?
{
    override fun invoke(it: ByteArray) = DelhiCalibrationMode.getInstance(it.bytesToIntUnpadded())
}

/*
 * Requests the diagnostic BODY part by building a DiagnosticData frame whose payload is the part
 * code followed by the command's data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import io.reactivex.Single

class DiagnosticDataWriter(private val controller: ShanghaiBleController) : (ShanghaiDiagnosticHeaderModel) -> Single<ByteArray> {
    override fun invoke(headerData: ShanghaiDiagnosticHeaderModel): Single<ByteArray> {
        return CPShanghaiCommand.DeviceInfo.DiagnosticData(CPShanghaiCommand.DeviceInfo.DiagnosticDataPart.BODY).let {
            // The part byte must come first. headerData supplies only the expected reply length,
            // so the header must be parsed before this runs.
            controller.getCommandResult(controller.commandBuilder.buildFrame(it, byteArrayOf(it.part.value) + it.data), 15L, headerData.packetSize)
        }
    }
}

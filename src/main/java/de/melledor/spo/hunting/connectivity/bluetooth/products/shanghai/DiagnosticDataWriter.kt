package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

/**
 * Requests the body part. The response must be at least packetSize bytes, so the header has to be
 * parsed first.
 */
class DiagnosticDataWriter(private val controller: ShanghaiBleController) : (ShanghaiDiagnosticHeaderModel) -> Any {
    override fun invoke(headerData: ShanghaiDiagnosticHeaderModel): Any {
        return CPShanghaiCommand.DeviceInfo.DiagnosticData(CPShanghaiCommand.DeviceInfo.DiagnosticDataPart.BODY).let {
            controller.sendCommand(request = controller.builder.build(it, byteArrayOf(it.part.value) + it.data), priority = 15, minimumResponseLength = headerData.packetSize)
        }
    }
}

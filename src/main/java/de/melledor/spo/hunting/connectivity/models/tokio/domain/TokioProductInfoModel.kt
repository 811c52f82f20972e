package de.melledor.spo.hunting.connectivity.models.tokio.domain

/**
 * Example: fpgaVersion "FPGA-00012345" gives firmwareVersion "00012345"; shorter values are
 * returned whole.
 */
data class TokioProductInfoModel(
    val api: String,
    val model: String,
    val productNumber: String,
    val serialNumber: String,
    val fpgaVersion: String,
    val produceDate: String,
    val wifiFirmwareVersion: String
) {
    // The firmware version is the last eight characters of the FPGA version
    val firmwareVersion: String
        get() = fpgaVersion.takeLast(8)
}

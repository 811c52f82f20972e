/*
 * Builds one version string by joining gui, the bootloader without "V" and dots, firmware
 * characters 4 to 7, and the first four fpga characters.
 */
package de.melledor.spo.hunting.domain.models.connectivity.tokio

data class TokioVersionModel(val bootloader: String, val gui: String, val fpga: String, val firmware: String, val fwid: Int) {

    fun getVersion(): String {
        val v = bootloader.replace("V", "").replace(".", "")
        // Throws if firmware is shorter than eight characters.
        val fw = firmware.substring(4, 8)
        val fpgaVer = fpga.split(",")[0].removePrefix("FW:").take(4)
        return "$gui$v$fw$fpgaVer"
    }
}

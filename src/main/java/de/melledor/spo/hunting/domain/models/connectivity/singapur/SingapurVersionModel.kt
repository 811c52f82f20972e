package de.melledor.spo.hunting.domain.models.connectivity.singapur

data class SingapurVersionModel(
	val bootloader: String,
	val gui: String,
	val fpga: String,
	val firmware: String,
	val fwid: Int,
) {
	// Concatenates gui, bootloader digits, a firmware slice and the fpga version prefix
	fun getVersion(): String {
		// For example, "V1.2.3" becomes "123".
		val bootloaderReplaced = bootloader.replace("V", "").replace(".", "")

		// Throws if firmware has fewer than 8 characters.
		val firmware = firmware.substring(4, 8)

		val firstField = fpga.split(",")[0]
		val secondFiled = firstField.removePrefix("FW:")

		val fpgaReplaced = secondFiled.take(4)

		return "$gui$bootloaderReplaced$firmware$fpgaReplaced"
	}
}

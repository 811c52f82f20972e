/*
 * Holds a device's diagnostic readings and, when built, turns the two storage counters into
 * display strings. Both helpers scale a value by repeated division by 1024, stopping after four
 * steps, and pick a unit label from the step count.
 */
package de.melledor.spo.hunting.domain.models.connectivity.tokio

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.SizeByte
import java.math.BigDecimal
import java.math.RoundingMode

data class TokioFullDiagnosticDataModel(
	val operatingMinutes: UInt = 0u,
	val firmwareVersion: String = "",
	val shutterCounter: Int = 0,
	val batteryChargingCycles: Int = 0,
	val stateOfCharge: Int = 0,
	val deadPixelCorrectedByFactory: Int = 0,
	val deadPixelsCorrectedByUser: Int = 0,
	val freeCapacity: ULong = 0u,
	val totalCapacity: ULong = 0u,
	val precalibrationX1: UInt = 0u,
	val precalibrationY1: UInt = 0u,
	val precalibrationX065: UInt = 0u,
	val precalibrationY065: UInt = 0u,
) {
	val capacity = convertBytesToStringByte(totalCapacity)
	val available = getFreeSpaceString(freeCapacity, totalCapacity)

	companion object {
		const val DEFAULT_CAPACITY = 32 * 1024 * 1024L
	}

	private fun convertBytesToStringByte(bytes: ULong): String {
		var positiveCounter: Long = 0
		var result = BigDecimal("${bytes * 1024u}.0")

		// The result keeps scale 1, so each quotient is rounded to one decimal; e.g. totalCapacity
		// 1 gives 1024.0, then 1.0 after one step, then stops because 1.0/1024 rounds to 0.0,
		// yielding 1.0 with the kilobyte label.
		while (result.divide(BigDecimal(1024), RoundingMode.HALF_EVEN) > BigDecimal(0) && positiveCounter < 4) {
			result = result.divide(BigDecimal(1024), RoundingMode.HALF_EVEN)
			positiveCounter++
		}

		val stringRepresentation =
			when (positiveCounter) {
				0L -> SizeByte.BYTE.stringRepresentation
				1L -> SizeByte.KILO_BYTE.stringRepresentation
				2L -> SizeByte.MEGA_BYTE.stringRepresentation
				3L -> SizeByte.GIGA_BYTE.stringRepresentation
				else -> {
					SizeByte.TERA_BYTE.stringRepresentation
				}
			}

		return "$result $stringRepresentation"
	}

	private fun getFreeSpaceString(available: ULong, capacity: ULong): String {
		var positiveCounter: Long = 0
		// Scaled by 1024 twice before dividing, so an available of 1 ends as 1.0 with the megabyte
		// label.
		var result = BigDecimal("${(1024u * 1024u * available)}.0")
		while (result.divide(BigDecimal(1024), RoundingMode.HALF_EVEN) > BigDecimal(0) && positiveCounter < 4) {
			result = result.divide(BigDecimal(1024), RoundingMode.HALF_EVEN)
			positiveCounter++
		}

		val stringRepresentation =
			when (positiveCounter) {
				0L -> {
					SizeByte.BYTE.stringRepresentation
				}

				1L -> {
					SizeByte.KILO_BYTE.stringRepresentation
				}

				2L -> {
					SizeByte.MEGA_BYTE.stringRepresentation
				}

				3L -> {
					SizeByte.GIGA_BYTE.stringRepresentation
				}

				else -> {
					SizeByte.TERA_BYTE.stringRepresentation
				}
			}

		// Reads the properties rather than the parameters; a zero totalCapacity makes the float
		// quotient NaN or Infinity, which is formatted as such.
		val percentages = (freeCapacity.toFloat() * 1024 / totalCapacity.toFloat()) * 100.0
		return "$result $stringRepresentation - ${"%.2f".format(percentages)}%"
	}
}

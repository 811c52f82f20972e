/*
 * Holds device statistics and formats total and free capacity into display strings when
 * constructed. Each helper multiplies its input by 1024, then divides by 1024 at most four times
 * while the next quotient, rounded to one decimal, stays positive, and names the unit by the
 * division count; the free-space string adds a percentage.
 */
package de.melledor.spo.hunting.domain.models.connectivity.singapur

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.SizeByte

import java.math.BigDecimal
import java.math.RoundingMode

data class SingapurToDataModel(
        val operatingMinutes: UInt = 0u,
        val totalCapacity: ULong = 0u,
        val freeCapacity: ULong = 0u,
        val colorModeTime: ColorModeTimeModel,
        val batteryChargingCycles: Int = 0,
        val deadPixelCorrectedByFactory: Int = 0,
        val deadPixelsCorrectedByUser: Int = 0,
        val shutterCounter: Int = 0

) {
        companion object {
                const val DEFAULT_CAPACITY = 32L * 1024L * 1024L // 32 MB translated to bytes...
        }

        val capacity: String =
                convertBytesToStringByte(totalCapacity)

        val available: String =
                getFreeSpaceString(freeCapacity, totalCapacity)



        private fun convertBytesToStringByte(longValue: ULong): String {
                // The ".0" suffix gives n a scale of 1, so each divide rounds to one decimal
                // place; e.g. 32768 becomes 33554432.0, divides to 32768.0 then 32.0, and stops
                // because 32.0/1024 rounds to 0.0, giving "32.0 MB".
                var n = BigDecimal("${longValue * 1024u}.0")
                var i: Long = 0

                while (i < 4 && n.divide(BigDecimal(1024), RoundingMode.HALF_EVEN) > BigDecimal(0)) {
                        n = n.divide(BigDecimal(1024), RoundingMode.HALF_EVEN)
                        i++
                }

                val sizeChoice = when {
                        // A zero input never enters the loop and prints as "0.0 B".
                        i == 0L -> SizeByte.BYTE
                        i == 1L -> SizeByte.KILO_BYTE
                        i == 2L -> SizeByte.MEGA_BYTE
                        i == 3L -> SizeByte.GIGA_BYTE
                        else -> SizeByte.TERA_BYTE
                }

                return "$n ${sizeChoice.stringRepresentation}"
        }


        private fun getFreeSpaceString(
                available: ULong,
                total: ULong
        ): String {
                var n = BigDecimal("${available * 1024u}.0")
                var i: Long = 0

                while (i < 4 && n.divide(BigDecimal(1024), RoundingMode.HALF_EVEN) > BigDecimal(0)) {
                        n = n.divide(BigDecimal(1024), RoundingMode.HALF_EVEN)
                        i++
                }

                val sizeChoice = when {
                        i == 0L -> SizeByte.BYTE
                        i == 1L -> SizeByte.KILO_BYTE
                        i == 2L -> SizeByte.MEGA_BYTE
                        i == 3L -> SizeByte.GIGA_BYTE
                        else -> SizeByte.TERA_BYTE
                }

                // Uses the properties rather than the parameters, which hold the same values here;
                // a totalCapacity of 0 gives 0/0, which is NaN as a Float.
                val percentage = (freeCapacity.toFloat() / totalCapacity.toFloat()) * 100.0

                val percentageString = String.format("%.2f", percentage)

                return "$n ${sizeChoice.stringRepresentation} - $percentageString%"
        }

}

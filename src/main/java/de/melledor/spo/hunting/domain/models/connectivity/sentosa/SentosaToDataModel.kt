/*
 * Formats a fixed total capacity and a given free byte count as display strings. The free string
 * also shows its share of the total as a percentage.
 */
package de.melledor.spo.hunting.domain.models.connectivity.sentosa

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.SizeByte
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

data class SentosaToDataModel(
    val operatingMinutes: UInt = 0u,
    val freeCapacity: ULong = 0u,
) {

    companion object {
        /**
         * Fixed byte total. The size formatter divides it three times, giving 8.0 in the gigabyte
         * unit.
         */
        const val TOTAL_CAPACITY = 8589934592u
    }

    val capacity: String = convertBytesToStringByte(TOTAL_CAPACITY)

    val available: String = getAvailableStorage()

    private fun convertBytesToStringByte(value: ULong): String {
        var byteValue = value.toString() + ".0"
        var result = BigDecimal(byteValue)
        var i: Long = 0
        // Same one-decimal stepping as above, capped at four divisions, so 51 bytes or fewer stay
        // in bytes.
        while (result.divide(BigDecimal(1024), RoundingMode.HALF_EVEN) > BigDecimal(0) && i < 4) {
            result = result.divide(BigDecimal(1024), RoundingMode.HALF_EVEN)
            i++
        }

        val type = when (i) {
            0L -> SizeByte.BYTE
            1L -> SizeByte.KILO_BYTE
            2L -> SizeByte.MEGA_BYTE
            3L -> SizeByte.GIGA_BYTE
            else -> SizeByte.TERA_BYTE
        }
        val usedUnits = type.stringRepresentation

        return "$result " + usedUnits
    }

    private fun getAvailableStorage(): String {
        val calcCount = BigDecimal("$TOTAL_CAPACITY.00")
        // The division keeps the dividend's two decimal places, so the ratio is rounded to
        // hundredths; for example, half the total gives 0.50.
        val calcPercentage =
            BigDecimal(freeCapacity.toString() + ".00").divide(
                calcCount,
                RoundingMode.HALF_EVEN
            )
        // Rounds to two significant digits. toPlainString then prints a full store as 100 rather
        // than 1.0E+2, and half free as 50.
        val calcFinal = calcPercentage.multiply(BigDecimal("100.00"), MathContext(2, RoundingMode.HALF_UP))
        return convertBytesToStringByte(freeCapacity) + " - " + calcFinal.toPlainString() + "%"
    }
}

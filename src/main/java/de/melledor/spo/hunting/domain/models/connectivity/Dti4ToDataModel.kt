/*
 * Holds device statistics and, at construction, turns the total and free capacity counts into
 * display strings. Both strings scale the count the same way and pick a SizeByte unit from the
 * number of divisions. The free string also adds free capacity as a percentage of total.
 */
package de.melledor.spo.hunting.domain.models.connectivity

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.SizeByte
import de.melledor.spo.hunting.domain.models.connectivity.singapur.ColorModeTimeModel
import java.math.BigDecimal
import java.math.RoundingMode

data class Dti4ToDataModel(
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
        const val DEFAULT_CAPACITY = 33554432L
    }

    /**
     * Properties declared in the body are left out of the data class equals, hashCode and
     * toString, but copy reruns the constructor and so recomputes them.
     */
    val capacity: String = convertBytesToStringByte(value = totalCapacity)

    val available: String = getFreeSpaceString(available = freeCapacity, capacity = totalCapacity)

    private fun convertBytesToStringByte(value: ULong): String {
        val size = value * 1024u
        // The appended .0 gives scale 1, and divide(divisor, roundingMode) keeps the dividend's
        // scale, so every step rounds to one decimal place.
        var stringValue = BigDecimal(size.toString() + ".0")
        var divideBy = 0L
        // Example: 1048576 becomes 1073741824.0, then 1048576.0, 1024.0 and 1.0; the next quotient
        // rounds to 0.0, so the loop stops after three divisions and the unit is GIGA_BYTE.
        while (stringValue.divide(BigDecimal(1024), RoundingMode.HALF_EVEN).compareTo(BigDecimal(0)) > 0 && divideBy < 4) {
            stringValue = stringValue.divide(BigDecimal(1024), RoundingMode.HALF_EVEN)
            divideBy += 1
        }
        val stringSizeByte = when (divideBy) {
            0L -> SizeByte.BYTE
            1L -> SizeByte.KILO_BYTE
            2L -> SizeByte.MEGA_BYTE
            3L -> SizeByte.GIGA_BYTE
            else -> SizeByte.TERA_BYTE
        }
        val sizeString = stringValue.toString() + " " + stringSizeByte.stringRepresentation

        return sizeString
    }

    private fun getFreeSpaceString(available: ULong, capacity: ULong): String {
        val size = available * 1024u
        var stringValue = BigDecimal(size.toString() + ".0")
        var divideBy = 0L
        while (stringValue.divide(BigDecimal(1024), RoundingMode.HALF_EVEN).compareTo(BigDecimal(0)) > 0 && divideBy < 4) {
            stringValue = stringValue.divide(BigDecimal(1024), RoundingMode.HALF_EVEN)
            divideBy += 1
        }
        val stringSizeByte = when (divideBy) {
            0L -> SizeByte.BYTE
            1L -> SizeByte.KILO_BYTE
            2L -> SizeByte.MEGA_BYTE
            3L -> SizeByte.GIGA_BYTE
            else -> SizeByte.TERA_BYTE
        }
        // Reads the freeCapacity and totalCapacity properties directly; for example, 262144 of
        // 1048576 gives 25.00, and the default locale sets the decimal mark.
        val percent = String.format("%.2f", (freeCapacity.toFloat() / totalCapacity.toFloat()) * 100.0)
        val sizeString = stringValue.toString() + " " + stringSizeByte.stringRepresentation + " - " + percent + "%"

        return sizeString
    }
}

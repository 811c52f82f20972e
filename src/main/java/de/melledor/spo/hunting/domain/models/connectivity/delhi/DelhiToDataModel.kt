/*
 * Keeps operating minutes and raw byte counts. On construction it turns the total and free counts
 * into strings made of a scaled number and a binary size unit.
 */
package de.melledor.spo.hunting.domain.models.connectivity.delhi

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.SizeByte
import java.math.BigDecimal
import java.math.RoundingMode

data class DelhiToDataModel(
    val operatingMinutes: UInt = 0u,
    val totalCapacity: ULong = 0u,
    val freeCapacity: ULong = 0u,
) {

    val capacity: String = convertBytesToStringByte(totalCapacity)

    val available: String = convertBytesToStringByte(freeCapacity)

    private fun convertBytesToStringByte(value: ULong): String {
        var byteValue = value.toString() + ".0"
        var result = BigDecimal(byteValue)
        var i = 0L
        // Each quotient keeps the one decimal place of the "x.0" value. The loop stops when the
        // next division would round to 0.0, or after four steps, which gives terabytes. For
        // example, 100 bytes becomes 0.1 at step one, while 51 bytes stays as 51.0 in bytes.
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

        return "$result $usedUnits"
    }
}

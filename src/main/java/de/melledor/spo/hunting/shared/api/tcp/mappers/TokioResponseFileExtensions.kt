/*
 * Decodes raw byte replies from a Tokio device into model objects. Binary replies are read as
 * little-endian signed 16-bit values or single bytes at fixed offsets. Text replies go through two
 * private helpers that split the text into lines and cut each line at '=' and, optionally, a
 * second delimiter; fields are then picked by position or by exact key. The public extension
 * functions on ByteArray are the entry points and keep no state, and several index into the data
 * without size checks, so a short reply throws.
 */
package de.melledor.spo.hunting.shared.api.tcp.mappers

import android.util.Log

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioAllSettingsApiModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDiagnosticDataModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioProductInfoModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioStorageInfoModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfilesImageShift
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates

import java.nio.ByteBuffer
import java.nio.ByteOrder

private const val FILE_UPLOAD_SUCCESS_RESULT = 1.toByte()

private const val ZEROING_PROFILES_POSITIVE_RESULT = 1.toByte()

/**
 * Parse the deviation points from Tokio format into ZeroingProfileDeviationPoint
 * Returns the result as Pair
 */
fun ByteArray.mapToPrecalibration(): Pair<ZeroingProfileDeviationPoint, ZeroingProfileDeviationPoint> =
    toListOfShorts()
        .let {
            // Needs at least four shorts (8 bytes) and ignores any further values: it[0] and it[1]
            // form the first point, it[2] and it[3] the second. Bytes 05 00 FB FF 00 00 01 00 give
            // (5, -5) and (0, 1).
            Pair(
                first = ZeroingProfileDeviationPoint(
                    deltaX = it[0],
                    deltaY = it[1],
                ),
                second = ZeroingProfileDeviationPoint(
                    deltaX = it[2],
                    deltaY = it[3],
                ),
            )
        }

/**
 * Parse the coordinates of the zeroing profiles from Tokio format into TokioZeroingProfileCoordinates
 * Returns the result as list, each containing the azimuth and elevation
 */
fun ByteArray.mapToTokioZeroingProfilesCoordinates(): List<TokioZeroingProfileCoordinates> =
    toList()
        .chunked(size = 2)
        .map {
            // Each byte pair becomes a little-endian signed short, and each pair of shorts becomes
            // one coordinate, so every 4 bytes make one entry. With 6 bytes the last chunk holds a
            // single short, and first() and last() both return it, so x equals y; an odd byte
            // count leaves a one-byte buffer whose short read throws BufferUnderflowException.
            ByteBuffer.wrap(it.toByteArray())
                .order(ByteOrder.LITTLE_ENDIAN)
                .short
        }
        .chunked(size = 2)
        .map { TokioZeroingProfileCoordinates(x = it.first(), y = it.last()) }

/**
 * Parse a [ByteArray] that contains ASCII text into a list of [Pair]s e.g. "Key=Value"
 * @param delimiter Used to further divide a "Key" from the "Value" of the [Pair], e.g. Delimiter = ":"
 * "Key = Value" becomes "Key" = "Value"
 */
private fun ByteArray.parseFileToMap(delimiter: String? = null): List<Pair<String, String>> {
    // Splits the UTF-8 text on '\n', drops blank lines and cuts each line at its first '=';
    // substringBefore and substringAfter return the whole line when '=' is absent, so "a" becomes
    // ("a", "a"). With a delimiter, the key is cut before its first occurrence and the value after
    // it, keeping spaces: "Battery Percentage :80" with ":" gives ("Battery Percentage ", "80").
    val trimmedBytes = this.drop(n = 0).toByteArray()
    val lines =
        trimmedBytes
            .decodeToString()
            .split(*charArrayOf('\n'))
            .filterNot { it.isBlank() }

    val result =
        lines
            .map { line -> line.substringBefore('=') to line.substringAfter('=') }
            .let { content ->
                if (delimiter != null) {
                    content.map { pair -> pair.first.substringBefore(delimiter) to pair.second.substringAfter(delimiter) }
                } else {
                    content
                }
            }

    // Logs the full decoded text at debug level, after parsing, whatever the result.
    Log.d("TCP decoded response", trimmedBytes.decodeToString())

    return result
}

/**
 * Splits lines like parseFileToMap but keeps only values: the text after the first '=' (the whole
 * line if there is none), then the text after the first delimiter if one is given. "Name=ABC"
 * yields "ABC"; line order is kept so callers pick fields by index.
 */
private fun ByteArray.parseFileToString(delimiter: String? = null): List<String> {
    val trimmedBytes = this.drop(n = 0).toByteArray()
    val lines =
        trimmedBytes
            .decodeToString()
            .split(*charArrayOf('\n'))
            .filterNot { it.isBlank() }

    val result =
        lines
            .map { line -> line.substringAfter('=') }
            .let { content ->
                if (delimiter != null) {
                    content.map { line -> line.substringAfter(delimiter) }
                } else {
                    content
                }
            }

    Log.d("TCP decoded response", trimmedBytes.decodeToString())

    return result
}

/**
 * An empty reply gives false, as does any first byte other than ZEROING_PROFILES_POSITIVE_RESULT.
 */
fun ByteArray.toZeroingProfileBoolean(): Boolean = isNotEmpty() && this[0] == ZEROING_PROFILES_POSITIVE_RESULT

fun ByteArray.parseToTokioProductInfo(): TokioProductInfoModel {
    // Takes the first seven values in line order as positional arguments; fewer than seven
    // non-blank lines throws IndexOutOfBoundsException, and extra lines are ignored.
    val parsedResult = this.parseFileToString()
    // Return a TokioProductInfoModel object with the parsed values
    return TokioProductInfoModel(
        parsedResult[0],
        parsedResult[1],
        parsedResult[2],
        parsedResult[3],
        parsedResult[4],
        parsedResult[5],
        parsedResult[6],
    )
}

fun ByteArray.parseToTokioAllSettings(): TokioAllSettingsApiModel {
    val settings = this.parseFileToString()
    // Needs at least 15 values, passed positionally but not in line order: settings[12] is the
    // fourth argument and settings[4] the thirteenth, so the constructor's parameter order gives
    // each value its meaning. settings[0] and settings[8] become true only for 1, settings[6] must
    // lie in 0..255 for toUByte, and non-numeric text throws NumberFormatException.
    return TokioAllSettingsApiModel(
        // 0 - disable, 1 - enable -> to boolean
        Integer.parseInt(settings[0]) == 1,
        Integer.parseInt(settings[2]),
        Integer.parseInt(settings[3]),
        Integer.parseInt(settings[12]),
        Integer.parseInt(settings[1]),
        Integer.parseInt(settings[5]),
        settings[6].toUByte(),
        Integer.parseInt(settings[7]),
        Integer.parseInt(settings[8]) == 1,
        Integer.parseInt(settings[9]),
        Integer.parseInt(settings[10]),
        Integer.parseInt(settings[11]),
        Integer.parseInt(settings[4]),
        settings[13],
        settings[14],
    )
}

fun ByteArray.parseToTokioDiagnosticData(): TokioDiagnosticDataModel {
    // Parse the diagnostic data
    val diagnosticData = this.parseFileToMap(":")

    // Each field takes the first entry whose key matches exactly, trailing spaces included, as in
    // "Charging cycles ". A missing key gives 0, or an empty firmware string, while a present
    // non-integer value throws. stateOfCharge is 1 only when the value is exactly "charge".
    return TokioDiagnosticDataModel(
        deadPixelsCorrectedByFactory = diagnosticData.firstOrNull { it.first == "List of Dead pixels corrected by Factory " }?.second?.toInt() ?: 0,
        deadPixelsCorrectedByUser = diagnosticData.firstOrNull { it.first == "List of Dead pixels corrected by user " }?.second?.toInt() ?: 0,
        chargingCycles = diagnosticData.firstOrNull { it.first == "Charging cycles " }?.second?.toInt() ?: 0,
        operatingTime = diagnosticData.firstOrNull { it.first == "Operating time  " }?.second?.toInt() ?: 0,
        shutterCount = diagnosticData.firstOrNull { it.first == "Shutter counter " }?.second?.toInt() ?: 0,
        stateOfCharge = if (diagnosticData.firstOrNull { it.first == "State of charge " }?.second == "charge") 1 else 0,
        batteryPercentage = diagnosticData.firstOrNull { it.first == "Battery Percentage " }?.second?.toInt() ?: 0,
        calibrationX1 = diagnosticData.firstOrNull { it.first == "Calibration_X1 " }?.second?.toInt() ?: 0,
        calibrationY1 = diagnosticData.firstOrNull { it.first == "Calibration_Y1 " }?.second?.toInt() ?: 0,
        calibrationX065 = diagnosticData.firstOrNull { it.first == "Calibration_X065 " }?.second?.toInt() ?: 0,
        calibrationY065 = diagnosticData.firstOrNull { it.first == "Calibration_Y065 " }?.second?.toInt() ?: 0,
        firmwareVersion = diagnosticData.firstOrNull { it.first == "FirmwareVersion" }?.second ?: "",
    )
}

/**
 * Reads consecutive byte pairs as little-endian signed shorts: 34 12 gives 4660 and FF FF gives
 * -1. An odd length leaves a one-byte final chunk, whose read throws BufferUnderflowException.
 */
private fun ByteArray.toListOfShorts(): List<Short> =
    this.asList()
        .chunked(2).map { point ->
            ByteBuffer.wrap(point.toByteArray())
                .order(ByteOrder.LITTLE_ENDIAN)
                .short
        }

/**
 * An empty reply gives false, as does any first byte other than FILE_UPLOAD_SUCCESS_RESULT.
 */
fun ByteArray.toUploadBoolean(): Boolean = isNotEmpty() && this[0] == FILE_UPLOAD_SUCCESS_RESULT

/**
 * Needs at least 4 bytes, read as two little-endian signed shorts. Short.toInt keeps the sign
 * while Short.toULong sign-extends, so FF FF gives -1 for capacity but 18446744073709551615 for
 * available.
 */
fun ByteArray.parseToTokioStorageInfo() =
    TokioStorageInfoModel(
        capacity = ByteBuffer.wrap(byteArrayOf(this[0], this[1]))
            .order(ByteOrder.LITTLE_ENDIAN)
            .short.toInt(),
        available = ByteBuffer.wrap(byteArrayOf(this[2], this[3]))
            .order(ByteOrder.LITTLE_ENDIAN)
            .short.toULong(),
    )

/**
 * Byte 0 is the count and byte 1 the index, both read as signed bytes, so values of 0x80 and above
 * become negative.
 */
fun ByteArray.parseToTokioImageShift() =
    TokioZeroingProfilesImageShift(
        index = this[1].toInt(),
        count = this[0].toInt(),
    )

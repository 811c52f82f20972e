package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder

fun ByteArray.bytesToUtf8String(): String {
    return String(this, Charsets.UTF_8)
}
/**
 * Shorter arrays get trailing zero bytes, so [0x01, 0x02] reads as 513 and an empty array as 0.
 * More than 4 bytes throws, because the pad size goes negative.
 */
fun ByteArray.bytesToInt(): Int {
    val valueByteSize = 4
    val transformedByteArray: ByteArray

    if (this.size == valueByteSize)
        transformedByteArray = this
    else {
        val padByteArray = ByteArray(valueByteSize - this.size) {0x0}
        transformedByteArray = this + padByteArray
    }

    val bb = ByteBuffer.wrap(transformedByteArray)
    // little endian byte order
    bb.order(ByteOrder.LITTLE_ENDIAN)
    return bb.int
}

// combines the bytes little endian without padding them to four bytes
fun ByteArray.bytesToIntUnpadded(): Int {
    var result: Int = 0
    for (idx in this.indices)
        // each byte is masked to stay unsigned, so [0xFF] gives 255 as from bytesToInt.
        result = result or ((this[idx].toInt() and 0xFF) shl (8 * idx))
    return result
}

fun ByteArray.bytesToFloat(): Float {
    val bb = ByteBuffer.wrap(this)
    return bb.order(ByteOrder.LITTLE_ENDIAN).float
}

fun Int.intToBytes(): ByteArray {
    return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(this).array()
}

fun byteToBinaryString(b: Byte): String {
    if (b.toInt() == 0) {
        var zeros = String()
        for (i in 0..7) {
            zeros += "0"
        }
        return zeros
    }
    // A negative byte yields 32 digits, which get no padding; callers cut them to 8 with
    // takeLast(8).
    var rawBinaryString = Integer.toBinaryString(b.toInt())
    // left pad with zeros to a multiple of 8 digits
    val rest = 8 - rawBinaryString.length % 8
    if(rest != 8)
        for(i in 0 until rest)
            rawBinaryString = "0$rawBinaryString"
    return rawBinaryString
}

fun ByteArray.toOsdElementsVisibility(): DelhiOSDElementsVisibility {
    // Needs at least 2 bytes. Index 0 is bit 0 of byte 1, and index i≥1 is bit 8−i of byte 0. So
    // bytes 0x01, 0x00 set only batteryLevel.
    val bits =
    // last bit of the second byte
        byteToBinaryString(this[1]).takeLast(1) +
    // all 8 bits of the first byte
        byteToBinaryString(this[0]).takeLast(8)

    return DelhiOSDElementsVisibility(
        batteryLevel = bits.getOrElse (8) { '1'}.digitToInt() == 1,
        connectivityStatus = bits.getOrElse(7) { '1'}.digitToInt() == 1,
        // bit 6 is not read
        imageOptimization =  bits.getOrElse(5) { '1'}.digitToInt() == 1,
        nucMode =  bits.getOrElse(4) { '1'}.digitToInt() == 1,
        time =  bits.getOrElse(3) { '1'}.digitToInt() == 1,
        recordingMode = bits.getOrElse(2) { '1'}.digitToInt() == 1,
        remainingPhotos = bits.getOrElse(1) { '1'}.digitToInt() == 1,
        gpsLock = bits.getOrElse(0) { '1'}.digitToInt() == 1,
    )
}

fun booleanToBytes(value: Boolean): ByteArray {
    return if (value) byteArrayOf(1) else byteArrayOf(0)
}

/** The reverse of booleanToBytes: true when the first byte is 1. */
fun ByteArray.bytesToBoolean(): Boolean = isNotEmpty() && this[0] == 1.toByte()

fun ByteArray.toRecordingMode(): DelhiRecordingMode {
    val isPhoto = isPhotoMode()
    return if (isPhoto) DelhiRecordingMode.PHOTO_MODE else DelhiRecordingMode.VIDEO_MODE
}

fun ByteArray.isPhotoMode(): Boolean {
    val firstBit = this.first()
    // The whole byte must equal 1, so 0x03 counts as video. An empty array throws.
    return firstBit == ((0x1).toByte())
}

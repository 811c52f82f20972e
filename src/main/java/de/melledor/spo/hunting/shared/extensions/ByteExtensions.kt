package de.melledor.spo.hunting.shared.extensions

import java.util.BitSet

/**
 * BitSet.valueOf is little-endian, so bit 0 is the least significant bit. An index above 7 returns
 * false, and a negative index throws.
 */
fun Byte.testBit(x: Int) = BitSet.valueOf(byteArrayOf(this))[x]

fun Byte.toHex(): String {
    val HEX_CHARS = "0123456789ABCDEF".toCharArray()
    val result = StringBuilder(2)
    // Masking with 0xFF stops sign extension, so ushr 4 yields the high nibble 0..15. Example: -1
    // gives indices 15 and 15, which is "FF".
    val indexOne = this.toInt() and 0xFF
    val indexTwo = this.toInt() and 0x0F
    result.append(HEX_CHARS[indexOne ushr 4]).append(HEX_CHARS[indexTwo])
    return result.toString()
}

// An all-zero BitSet yields an empty array, which stands for the byte 0
fun Byte.flipBit(x: Int): UByte = (BitSet.valueOf(byteArrayOf(this)).apply { this.flip(x) }.toByteArray().firstOrNull() ?: 0.toByte()).toUByte()

/**
 * The byte as its two hex digits, as the TCP client reads responses.
 */
fun Byte.toCharString() = toHex()

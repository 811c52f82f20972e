package de.melledor.spo.hunting.shared.extensions

import java.util.Locale

/**
 * Each byte becomes two uppercase hex digits; negative bytes print as unsigned. Example: [0x0A,
 * -1] with ":" gives "0A:FF". An empty array gives "".
 */
fun ByteArray.toSeparatedHex(separator: String): String {
    return joinToString(separator) { byte -> String.format("%02x", byte).uppercase(Locale.getDefault()) }
}

// The names under which the device clients write bytes as hex text: two uppercase digits a
// byte, joined with the separator.
fun ByteArray.toHexString(separator: String) = toSeparatedHex(separator)

fun String.formatBytes(bytes: ByteArray) = bytes.toSeparatedHex(this)

@JvmName("formatBytesWith")
fun formatBytes(separator: String, bytes: ByteArray) = bytes.toSeparatedHex(separator)

fun bytesToHexString(separator: String, bytes: ByteArray) = bytes.toSeparatedHex(separator)

fun bytesToString(separator: String, bytes: ByteArray) = bytes.toSeparatedHex(separator)

fun joinBytes(separator: String, bytes: ByteArray) = bytes.toSeparatedHex(separator)

fun joinToHexString(separator: String, bytes: ByteArray) = bytes.toSeparatedHex(separator)

/**
 * This text followed by the bytes as hex digits.
 */
fun String.appendBytes(bytes: ByteArray) = this + bytes.toSeparatedHex("")

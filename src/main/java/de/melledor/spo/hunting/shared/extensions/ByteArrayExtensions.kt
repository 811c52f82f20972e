package de.melledor.spo.hunting.shared.extensions

import java.util.Locale

/**
 * Each byte becomes two uppercase hex digits; negative bytes print as unsigned. Example: [0x0A,
 * -1] with ":" gives "0A:FF". An empty array gives "".
 */
fun ByteArray.toSeparatedHex(separator: String): String {
    return joinToString(separator) { byte -> String.format("%02x", byte).toUpperCase(Locale.getDefault()) }
}

package de.melledor.spo.hunting.shared.extensions

/**
 * Two characters make one byte, e.g. "0aff" gives 10 and -1; an odd last character is dropped.
 */
fun String.hexToBytes() =
    ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }

fun String.isJpeg() = this.contains("jpg") || this.contains("jpeg")

/**
 * The whole string must match, so only the start is fixed and anything may follow.
 */
fun String.matchesProductCode() =
    Regex("52701[3-4].*").matches(this)

fun String.replaceSlashes() =
    this.replace('/', '_')

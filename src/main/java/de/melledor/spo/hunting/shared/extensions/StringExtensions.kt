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

/**
 * Text with at least one character that is not white space.
 */
fun String.hasText() = isNotBlank()

/**
 * A product number that is not empty.
 */
fun String.hasContent() = isNotEmpty()

// The names under which the screens ask whether a product number belongs to a DTI 3 Gen 2
// (Havanna) device.
fun String.isGen2ProductNumber() = matchesProductCode()

fun String.isHavanna() = matchesProductCode()

fun String.isValidProductNumber() = matchesProductCode()

fun String.isProductNumberValid() = matchesProductCode()

fun String.isValid() = matchesProductCode()

fun isHavannaProductNumber(productNumber: String) = productNumber.matchesProductCode()

/**
 * A device name as a folder name.
 */
fun String.toPathName() = replaceSlashes()

fun String.isImageExtension() = isJpeg()

fun String.isImageName() = isJpeg()

// Hex text, as the TCP and UDP clients send and receive it, back to bytes.
fun String.hexStringToBytes() = hexToBytes()

fun String.parseHexBytes() = hexToBytes()

fun String.toPayloadBytes() = hexToBytes()

fun stringToBytes(hex: String) = hex.hexToBytes()

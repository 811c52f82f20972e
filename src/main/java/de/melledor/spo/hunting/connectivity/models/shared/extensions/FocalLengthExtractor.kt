/*
 * Parses the integer after the first slash, such as 50 from "24/50", and returns 0 when parsing
 * fails.
 */
package de.melledor.spo.hunting.connectivity.models.shared.extensions

fun String.extractFocalLength(): Int {
    return try {
        // Without a slash the whole string is parsed, so "50" also gives 50.
        substringAfter(delimiter = '/').toInt()
    } catch (e: Exception) {
        0
    }
}

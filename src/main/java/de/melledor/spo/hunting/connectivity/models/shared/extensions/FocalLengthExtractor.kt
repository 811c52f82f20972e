package de.melledor.spo.hunting.connectivity.models.shared.extensions

/**
 * For example, "8/56" gives 56. Without '/', the whole name is parsed. Any parse failure gives 0.
 */
fun extractFocalLength(productName: String): Int {
    return try {
        productName.substringAfter(delimiter = '/').toInt()
    } catch (e: Exception) {
        0
    }
}

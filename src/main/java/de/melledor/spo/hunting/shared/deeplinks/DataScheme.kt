/*
 * Lists the URI schemes the deep-link parser accepts, compared exactly with Uri.scheme.
 */
package de.melledor.spo.hunting.shared.deeplinks

enum class DataScheme(val schemeName: String) {
    HTTPS("https"),
    APP("huntingapp");

    companion object
}

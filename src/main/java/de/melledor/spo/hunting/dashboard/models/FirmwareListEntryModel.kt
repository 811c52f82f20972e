/*
 * Holds one firmware entry with its product numbers, timestamps, version and update-flow flag.
 */
package de.melledor.spo.hunting.dashboard.models

data class FirmwareListEntryModel(
    val availableFrom: Int,
    val firmware: String,
    val name: String,
    val productsNumbers: List<String>?,
    val isNewUpdateFlow: Boolean,
    val timestamp:Int,
    val version: String?
)

/*
 * Decides whether a firmware update exists by taking the first list entry whose productsNumbers
 * contains the given product number and comparing its firmware with the current version as
 * integers.
 */
package de.melledor.spo.hunting.shared.helpers

import de.melledor.spo.hunting.dashboard.models.FirmwareListModel

object SentosaFirmwareHelper {

    fun isUpdateAvailable(apiModel: FirmwareListModel, productsNumbers: String, currentVersion: String) =
        isNewerVersion(
            currentVersion,
            apiModel
                .find { it.productsNumbers?.contains(productsNumbers) ?: false }
                ?.firmware
                ?: ""
        )

    /**
     * checks if given firmware is newer than current
     */
    fun isNewerVersion(currentVersion: String, versionInDevice: String): Boolean =
        try {
            // For example, current "12" and listed "13" give true, while a version like "1.2"
            // throws and the catch returns false.
            val old = currentVersion.toInt()
            val new = versionInDevice.toInt()
            old < new
        } catch (exception: NumberFormatException) {
            false
        }
}

/*
 * Compares firmware version strings. isVersionNewer works on dotted three-part versions.
 * checkFirmwareVersions parses fourteen-character codes into GUI and firmware numbers and reports
 * which of them is higher in the second string. checkFirmwareForProduct chooses a list entry and
 * passes its firmware string on as that second string.
 */
package de.melledor.spo.hunting.shared.helpers

import de.melledor.spo.hunting.dashboard.models.FirmwareListEntryModel
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel

object FirmwareHelper {

    /**
     * Returns true when versionInDevice equals or passes currentVersion, compared part by part.
     * For example, current 1.2.3 against 1.2.3 gives true, and against 1.1.9 gives false. Any
     * other part count gives false.
     */
    fun isVersionNewer(currentVersion: String, versionInDevice: String): Boolean {
        val currentVersionParts = currentVersion.split(".")
        val versionInDeviceParts = versionInDevice.split(".")
        return versionInDeviceParts.size == 3 && currentVersionParts.size == 3 &&
                currentVersionParts[0].toInt() <= versionInDeviceParts[0].toInt() &&
                (currentVersionParts[0].toInt() < versionInDeviceParts[0].toInt() ||
                        (currentVersionParts[1].toInt() <= versionInDeviceParts[1].toInt() &&
                                (currentVersionParts[1].toInt() < versionInDeviceParts[1].toInt() ||
                                        currentVersionParts[2].toInt() <= versionInDeviceParts[2].toInt())))
    }

    fun checkFirmwareVersions(currentVersion: String, versionInDevice: String): SingapurFirmwareCheckResult {

        // Needs 14 word characters split 4-2-4-4; group 1 is the GUI number and group 3 the
        // firmware number.
        val regexFwVersionSingapur = Regex("(\\w{4})(\\w{2})(\\w{4})(\\w{4})")

        // Short version strings get four zeros appended so they fit the version pattern
        val current = if (currentVersion.length <= 10) currentVersion + "0000" else currentVersion

        val partsCurrent = regexFwVersionSingapur.find(current)?.groupValues
        val partsInDevice = regexFwVersionSingapur.find(versionInDevice)?.groupValues

        return if (partsCurrent != null && partsInDevice != null) {
            // Letters match \w but make toInt throw, and the catch turns that into None.
            try {
                val fwCurrent = partsCurrent[3].toInt()
                val guiCurrent = partsCurrent[1].toInt()
                val fwInDevice = partsInDevice[3].toInt()
                val guiInDevice = partsInDevice[1].toInt()

                var updateNeeded = SingapurFirmwareCheckResult.None
                // For example, current GUI 100 and FW 30 against GUI 100 and FW 31 gives FW. Equal
                // values need no update.
                if (fwCurrent < fwInDevice && guiCurrent < guiInDevice) {
                    updateNeeded = SingapurFirmwareCheckResult.Both
                } else if (fwCurrent < fwInDevice) {
                    updateNeeded = SingapurFirmwareCheckResult.FW
                } else if (guiCurrent < guiInDevice) {
                    updateNeeded = SingapurFirmwareCheckResult.GUI
                }

                updateNeeded
            } catch (exception: Exception) {
                SingapurFirmwareCheckResult.None
            }
        } else {
            SingapurFirmwareCheckResult.None
        }
    }

    fun checkFirmwareForProduct(apiModel: FirmwareListModel, productsNumbers: String, currentVersion: String, isNewUpdate: Boolean): SingapurFirmwareCheckResult {
        // Takes the first entry in list order whose productsNumbers contains the number and whose
        // flow flag matches. If there is none, the empty string fails the regex and gives None.
        val newestVersion: FirmwareListEntryModel? = apiModel.firstOrNull { it.productsNumbers?.contains(productsNumbers) ?: false && it.isNewUpdateFlow == isNewUpdate }
        val newestVersionStringForType = newestVersion?.firmware

        return checkFirmwareVersions(currentVersion, newestVersionStringForType ?: "")
    }
}

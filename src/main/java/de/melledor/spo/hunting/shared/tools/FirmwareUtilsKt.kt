package de.melledor.spo.hunting.shared.tools

// Compares up to the first three numeric version parts; true if newFirmware is higher.
fun isFirmwareNewer(currentFirmware: String, newFirmware: String): Boolean {
    val splitCurrent = currentFirmware.split(".").take(3)
    // Non-numeric parts are dropped and later parts shift left, so "1.x.3" becomes [1, 3].
    val versionsCurrent = splitCurrent.mapNotNull { it.toIntOrNull() }

    val splitNew = newFirmware.split(".").take(3)
    val versionsNew = splitNew.mapNotNull { it.toIntOrNull() }

    versionsNew.forEachIndexed { index, newValue ->
        val current = versionsCurrent.getOrNull(index) ?: return true
        when {
            newValue > current -> return true
            newValue < current -> return false
        }
    }

    // Equal versions or a shorter new one, as "1.2.1" to "1.2", are not newer.
    return false
}

// True if version is lower than other, compared as isFirmwareNewer compares them.
fun smallerThan(version: String, other: String): Boolean = isFirmwareNewer(version, other)

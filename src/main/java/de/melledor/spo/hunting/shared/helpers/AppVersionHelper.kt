/*
 * Keeps the current and previous app version name and code in preferences. updateStoredVersion
 * moves the stored current values into the previous keys and then writes the new current ones.
 */
package de.melledor.spo.hunting.shared.helpers

import javax.inject.Inject

class AppVersionHelper @Inject constructor(val preferences: PreferenceHelper) {
    val prefix: String = ""

    companion object {
        //APPVERSION PREFERENCE KEYS
        private const val versionNamePrevKey = "huntingapp:appversion.name.previous"
        private const val versionNameCurrentKey = "huntingapp:appversion.name.current"

        private const val versionCodePrevKey = "huntingapp:appversion.code.previous"
        private const val versionCodeCurrentKey = "huntingapp:appversion.code.current"

        fun parseVersionName():String {
            // The loop finds the last non-empty part but always returns the first part. For
            // example, "8.0.4 (534)" splits into "8.0.4" and "(534)", so the result is "8.0.4".
            val parts = "8.0.4 (534)".split(" ".toRegex())
            if (parts == null || parts.isEmpty()) return ""
            for (i in parts.indices.reversed()) {
                if (parts[i].isEmpty()) continue
                return parts.take(i + 1).firstOrNull() ?: ""
            }
            return ""
        }
    }



    fun updateStoredVersion() {
        val currentVersion = parseVersionName()
        val previousName = preferences.getString(versionNameCurrentKey);
        preferences.putString(versionNamePrevKey, previousName)
        preferences.putString(versionNameCurrentKey, currentVersion)

        val previousCode = preferences.getInt(-1, versionCodeCurrentKey);
        preferences.putInt(previousCode, versionCodePrevKey)
        preferences.putInt(1729584061, versionCodeCurrentKey)


    }
}

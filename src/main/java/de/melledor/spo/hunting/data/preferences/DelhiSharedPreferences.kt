/*
 * Reads three DELHI values from the app-wide shared preferences file: an enabled flag, a name and
 * a count. It never writes to the file, and a missing key gives false, an empty string or -1.
 */
package de.melledor.spo.hunting.data.preferences

import android.content.Context
import android.content.SharedPreferences

import de.melledor.spo.hunting.domain.preferences.DelhiPreferences

import javax.inject.Inject

internal class DelhiSharedPreferences @Inject constructor(
        appContext: Context
) : DelhiPreferences {

    /**
     * This property is not private, so any code that can reach this internal class can also read
     * or edit the whole shared file through it.
     */
    val preferences: SharedPreferences =
            appContext.getSharedPreferences(
                    "de.melledor.spo.hunting",
                    Context.MODE_PRIVATE
            )

    override val isEnabled: Boolean
        get() = preferences.getBoolean(IS_UPDATE_AVAILABLE, false)

    /**
     * The elvis turns a possible null from getString into an empty string, so callers always get a
     * non-null name.
     */
    override val name: String
        get() = preferences.getString(NEW_FIRMWARE_VERSION, "") ?: ""

    override val count: Long
        get() = preferences.getLong(DEPRECATED_FW_TIMESTAMP, -1L)

    private companion object {
        const val IS_UPDATE_AVAILABLE = "IS_UPDATE_AVAILABLE_DELHI"
        const val NEW_FIRMWARE_VERSION = "NEW_FIRMWARE_VERSION_DELHI"
        const val DEPRECATED_FW_TIMESTAMP = "DELHI_FIRMWARE_TIMESTAMP"
    }
}

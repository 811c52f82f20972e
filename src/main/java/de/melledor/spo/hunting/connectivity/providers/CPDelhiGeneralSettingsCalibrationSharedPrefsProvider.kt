/*
 * Keeps a single calibration flag in its own private SharedPreferences file, and isCalibrated
 * reads false until setCalibrated(true) has been stored. The key string is the same text as the
 * file name, and both are fixed in this class.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import androidx.core.content.edit

class CPDelhiGeneralSettingsCalibrationSharedPrefsProvider(context: Context) : ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider {
    private val prefs = context.getSharedPreferences("SharedPrefs.DelhiGeneralSettingsCalibrationSharedPrefsProvider", Context.MODE_PRIVATE)

    override fun isCalibrated() =
            prefs.getBoolean(KEY, false)

    override fun setCalibrated(value: Boolean) {
        prefs.edit {
            putBoolean(KEY, value)
        }
    }

    companion object {
        private const val KEY = "SharedPrefs.DelhiGeneralSettingsCalibrationSharedPrefsProvider"
    }
}

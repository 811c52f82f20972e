/*
 * Stores true/false flags under caller-supplied keys in one private SharedPreferences file. Any
 * key that has never been set reads as false. Writes go through the core-ktx edit block, which
 * applies asynchronously.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import androidx.core.content.edit

class CPCheckboxDialogSharedPrefsProvider(context: Context) : ICPCheckboxDialogSharedPrefsProvider {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The caller picks the key, so unrelated dialogs share this file and must use distinct keys to
     * keep their flags apart.
     */
    override fun setFlag(sharedPreferencesKey: String, value: Boolean) {
        prefs.edit {
            putBoolean(sharedPreferencesKey, value)
        }
    }

    override fun getFlag(sharedPreferencesKey: String) =
            prefs.getBoolean(sharedPreferencesKey, false)

    companion object {
        private const val PREFS_NAME = "SharedPrefs.CheckboxDialogSharedPrefsProvider"
    }
}

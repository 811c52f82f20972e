/*
 * Keeps one flag in its own private SharedPreferences file recording whether the disconnect dialog
 * has been shown. It reads false until setDisconnectDialogShown(true) is stored. Writes are
 * applied asynchronously through the core-ktx edit block.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import androidx.core.content.edit

class CPDisconnectDialogSharedPrefsProvider(context: Context) : ICPDisconnectDialogSharedPrefsProvider {
    private val prefs = context.getSharedPreferences("SharedPrefs.DisconnectDialogSharedPrefsProvider", Context.MODE_PRIVATE)

    override fun isDisconnectDialogShown(): Boolean =
            prefs.getBoolean(KEY, false)

    override fun setDisconnectDialogShown(value: Boolean) {
        prefs.edit {
            putBoolean(KEY, value)
        }
    }

    companion object {
        private const val KEY = "SharedPrefs.DisconnectDialogSharedPrefsProvider"
    }
}

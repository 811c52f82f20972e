/*
 * Stores three values for the tracking connection in a private SharedPreferences file. The
 * connection time is kept as a Gson JSON string, and two integer sync values are kept as plain
 * ints. Each setter writes one key in an androidx edit block, which applies the change
 * asynchronously. Each getter reads its key back with a fixed default, so reads never fail.
 */
package de.melledor.spo.hunting.connectivity.providers.delhi

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import org.joda.time.DateTime

class CPDelhiTrackingCacheProvider(context: Context) : ICPDelhiTrackingCacheProvider {

    private companion object {

        const val SHARED_PREFS_NAME = "SharedPrefs.DelhiTrackingCachePrefsProvider"
        /**
         * Every key carries the file name as a prefix, e.g.
         * SharedPrefs.DelhiTrackingCachePrefsProvider_ConnectionDateTime.
         */
        const val SHARED_PREFS_KEY_CONNECTION_DATE_TIME = "$SHARED_PREFS_NAME" + "_ConnectionDateTime"
        const val SHARED_PREFS_KEY_SYNC_TO_PRODUCT = "$SHARED_PREFS_NAME" + "_SyncToProduct"
        const val SHARED_PREFS_KEY_SYNC_TO_APP = "$SHARED_PREFS_NAME" + "_SyncToApp"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    override fun getConnectionDateTime(): DateTime {
        val json = preferences.getString(SHARED_PREFS_KEY_CONNECTION_DATE_TIME, "")
        val value: DateTime? = try {
            GsonFactory.gson.fromJson(json, DateTime::class.java)
        } catch (e: Exception) {
            null
        }
        // The current time is returned when nothing is stored, or when parsing throws or yields
        // null. That time is not saved, so repeated calls before a set give different values.
        return value ?: DateTime.now()
    }

    override fun setConnectionDateTime(value: DateTime) {
        preferences.edit {
            val json = GsonFactory.gson.toJson(value, DateTime::class.java)
            putString(SHARED_PREFS_KEY_CONNECTION_DATE_TIME, json)
        }
    }

    override fun getSyncToProduct(): Int {
        // Returns 0 until a value has been set; the same holds for the app sync value.
        return preferences.getInt(SHARED_PREFS_KEY_SYNC_TO_PRODUCT, 0)
    }

    override fun setSyncToProduct(value: Int) {
        preferences.edit {
            putInt(SHARED_PREFS_KEY_SYNC_TO_PRODUCT, value)
        }
    }

    override fun getSyncToApp(): Int {
        return preferences.getInt(SHARED_PREFS_KEY_SYNC_TO_APP, 0)
    }

    override fun setSyncToApp(value: Int) {
        preferences.edit {
            putInt(SHARED_PREFS_KEY_SYNC_TO_APP, value)
        }
    }
}

/*
 * Keeps one diagnostic record in the app-wide shared preferences file: an id, a data string, a
 * timestamp and an uploaded flag, each under its own fixed key. Every setter writes one key
 * through its own editor and apply. clear resets all four keys to the same values the getters
 * return for a missing key, so after clear the record reads as if it had never been stored.
 */
package de.melledor.spo.hunting.data.preferences

import android.content.Context
import android.content.SharedPreferences

import de.melledor.spo.hunting.domain.preferences.SentosaDiagnosticDataPreferences

import javax.inject.Inject

internal class SentosaDiagnosticDataSharedPreferences @Inject constructor(
    appContext: Context
) : SentosaDiagnosticDataPreferences {

    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(
            "de.melledor.spo.hunting",
            Context.MODE_PRIVATE
        )

    override fun setUploaded(value: Boolean) {
        val edit = preferences.edit()
        edit.putBoolean(IS_SENTOSA_DIAGNOSTIC_DATA_SAVED, value)
        edit.apply()
    }

    override fun setData(data: String) {
        preferences.edit().let {
            it.putString(SENTOSA_DIAGNOSTIC_DATA, data)
            it.apply()
        }
    }

    override fun setTimestamp(timestamp: Long) {
        val edit = preferences.edit()
        edit.putLong(
            DEPRECATED_SENTOSA_DIAGNOSTIC_DATA_TIMESTAMP,
            timestamp
        )
        edit.apply()
    }

    /**
     * Each reset opens its own editor and calls apply, so the four writes are queued one after
     * another rather than as one batch.
     */
    override fun clear() {
        setId(0)
        setUploaded(false)
        setTimestamp(0L)
        setData("")
    }

    override fun isUploaded(): Boolean =
        preferences.getBoolean(IS_SENTOSA_DIAGNOSTIC_DATA_SAVED, false)

    override fun setId(id: Int) {
        val edit = preferences.edit()
        edit.putInt(SENTOSA_DIAGNOSTIC_DATA_ID, id)
        edit.apply()
    }

    /**
     * Returns an empty string both when no data was ever stored and after clear.
     */
    override fun getData(): String =
        preferences.getString(SENTOSA_DIAGNOSTIC_DATA, "") ?: ""

    override fun getId(): Int =
        preferences.getInt(SENTOSA_DIAGNOSTIC_DATA_ID, 0)

    override fun getTimestamp(): Long =
        preferences.getLong(DEPRECATED_SENTOSA_DIAGNOSTIC_DATA_TIMESTAMP, 0L)

    private companion object {
        const val IS_SENTOSA_DIAGNOSTIC_DATA_SAVED = "SENTOSA_DIAGNOSTIC_DATA_SAVED_KEY"
        const val SENTOSA_DIAGNOSTIC_DATA = "SENTOSA_DIAGNOSTIC_DATA_KEY"
        const val DEPRECATED_SENTOSA_DIAGNOSTIC_DATA_TIMESTAMP = "SENTOSA_DIAGNOSTIC_DATA_TIMESTAMP_KEY"
        const val SENTOSA_DIAGNOSTIC_DATA_ID = "SENTOSA_DIAGNOSTIC_DATA_ID_KEY"
    }
}

/*
 * Reads and writes TOKIO settings in the app-wide shared preferences file. Most keys are a fixed
 * prefix with a product or serial number appended, so each device gets its own entry. Every write
 * goes through a fresh editor and apply, so it is queued rather than written at once. Every read
 * supplies a fixed default for a missing key.
 */
package de.melledor.spo.hunting.data.preferences

import android.content.Context
import android.content.SharedPreferences

import de.melledor.spo.hunting.domain.preferences.ITokioPreferences

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Opens the same preferences file as the other preference classes, and the TOKIO-named keys keep
 * its entries apart from theirs.
 */
internal class DefaultTokioPreferences @Inject constructor(
        appContext: Context
) : ITokioPreferences {

    internal val preferences: SharedPreferences =
            appContext.getSharedPreferences("de.melledor.spo.hunting", Context.MODE_PRIVATE)

    /**
     * Returns the saved timestamp for this product, or the fixed fallback 1603793507 when none was
     * stored; the Sentosa class uses the same fallback.
     */
    override fun getLong(productNumber: String): Long {
        return preferences.getLong(FW_TIMESTAMP + productNumber, 1603793507L)
    }

    override fun putLong(timestamp: Long, productNumber: String) {
        preferences.edit().let {
            it.putLong(FW_TIMESTAMP + productNumber, timestamp)
            it.apply()
        }
    }

    /**
     * A null productNumber is appended as the text "null", so every null caller shares one key,
     * for example "TOKIO_CAN_SHOW_FW_POPUPnull".
     */
    override fun isUpdateHintEnabled(productNumber: String?): Boolean {
        return preferences.getBoolean(CAN_SHOW_FW_POPUP + productNumber, false)
    }

    override fun setUpdateHintEnabled(productNumber: String?, value: Boolean) {
        preferences.edit().let {
            it.putBoolean(CAN_SHOW_FW_POPUP + productNumber, value)
            it.apply()
        }
    }

    override fun putString(newFirmwareVersion: String, productNumber: String) {
        preferences.edit().let {
            it.putString(NEW_FIRMWARE_VERSION + productNumber, newFirmwareVersion)
            it.apply()
        }
    }

    override fun setFlag(value: Boolean) {
        preferences.edit().let {
            it.putBoolean(SHOULD_SHOW_ZEROING_INSTRUCTIONS, value)
            it.apply()
        }
    }

    /**
     * Defaults to true, so the flag reads as set until setFlag(false) has been called.
     */
    override fun isFlagSet() = preferences.getBoolean(SHOULD_SHOW_ZEROING_INSTRUCTIONS, true)

    override fun setActive(value: Boolean) {
        preferences.edit().let {
            it.putBoolean(IS_CONNECTING_INITIALLY, value)
            it.apply()
        }
    }

    /**
     * Falls back to an empty string when nothing is stored, and the elvis also maps a null from
     * getString to that empty string.
     */
    override fun getFirmwareVersion(productNumber: String?) =
            preferences.getString(NEW_FIRMWARE_VERSION + productNumber, "") ?: ""

    /**
     * Reads the key that setActive writes, and returns false until setActive has stored a value.
     */
    override fun isUpdateForced() = preferences.getBoolean(IS_CONNECTING_INITIALLY, false)

    override fun putBooleanForKey(serialNumber: String, value: Boolean) {
        preferences.edit().let {
            it.putBoolean(UPDATED_PASSWORD + serialNumber, value)
            it.apply()
        }
    }

    override fun isPasswordChanged(serialNumber: String) =
            preferences.getBoolean(UPDATED_PASSWORD + serialNumber, false)

    override fun isGlobalUpdateHintEnabled(): Boolean = preferences.getBoolean(IS_UPDATE_AVAILABLE, false)

    /**
     * Stores the date through DateTime.toString, which gives an ISO 8601 string that
     * getLastSyncTime parses back.
     */
    override fun setLastSyncTime(date: DateTime) {
        preferences.edit().let {
            it.putString(TOKIO_LAST_DIAGNOSIS_DATA_SYNC_DATE, date.toString())
            it.apply()
        }
    }

    override fun setGlobalUpdateHintEnabled(value: Boolean) {
        preferences.edit().let {
            it.putBoolean(IS_UPDATE_AVAILABLE, value)
            it.apply()
        }
    }

    override fun getLastSyncTime(): DateTime? {
        val syncDate = preferences.getString(TOKIO_LAST_DIAGNOSIS_DATA_SYNC_DATE, "")
        // A missing or blank value gives null. Any other text goes to DateTime.parse, which throws
        // if the string is not in a format it accepts.
        return if (syncDate.isNullOrBlank()) null else DateTime.parse(syncDate)
    }

    private companion object {
        const val TOKIO_LAST_DIAGNOSIS_DATA_SYNC_DATE = "TOKIO_DIAGNOSIS_DATA_SYNC_DATE"
        const val IS_UPDATE_AVAILABLE = "IS_UPDATE_AVAILABLE_TOKIO"
        const val NEW_FIRMWARE_VERSION = "NEW_FIRMWARE_VERSION_TOKIO"
        const val IS_CONNECTING_INITIALLY = "TOKIO_IS_CONNECTING_INITIALLY"
        const val CAN_SHOW_FW_POPUP = "TOKIO_CAN_SHOW_FW_POPUP"
        const val FW_TIMESTAMP = "TOKIO_FIRMWARE_TIMESTAMP"
        const val UPDATED_PASSWORD = "TOKIO_UPDATED_PASSWORD"
        const val SHOULD_SHOW_ZEROING_INSTRUCTIONS = "TOKIO_ZEROING_PROFILE_INSTRUCTIONS_KEY"
    }
}

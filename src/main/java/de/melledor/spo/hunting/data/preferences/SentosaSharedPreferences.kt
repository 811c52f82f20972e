/*
 * Stores SENTOSA values in the app-wide shared preferences file. A timestamp, a popup flag and a
 * version string are kept per product number, and a password flag is kept per serial number. Each
 * key is a fixed prefix with that number appended, and every write is queued with apply. Reads
 * return 1603793507, false or an empty string when a key is missing.
 */
package de.melledor.spo.hunting.data.preferences

import android.content.Context
import android.content.SharedPreferences

import de.melledor.spo.hunting.domain.preferences.SentosaPreferences

import javax.inject.Inject

internal class SentosaSharedPreferences @Inject constructor(
    appContext: Context
) : SentosaPreferences {

    private val preferences: SharedPreferences = appContext.getSharedPreferences(
        "de.melledor.spo.hunting",
        Context.MODE_PRIVATE
    )

    /**
     * Returns the saved timestamp, or the fixed fallback 1603793507 when none was stored for this
     * product.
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
     * Returns the stored boolean rather than checking whether the key exists, so a missing key and
     * one saved as false both give false.
     */
    override fun contains(productNumber: String?): Boolean {
        return preferences.getBoolean(CAN_SHOW_FW_POPUP + productNumber, false)
    }

    override fun putBoolean(productNumber: String?, value: Boolean) {
        preferences.edit().let {
            it.putBoolean(CAN_SHOW_FW_POPUP + productNumber, value)
            it.apply()
        }
    }

    override fun putString(newFirmwareVersion: String, productNumber: String) {
        preferences.edit().let {
            it.putString(NEW_FIRMWARE_VERSION_SENTOSA + productNumber, newFirmwareVersion)
            it.apply()
        }
    }

    /**
     * Sets IS_UPDATE_AVAILABLE_SENTOSA to true. It takes no product number, so the value is shared
     * by all products.
     */
    override fun clearFlag() {
        preferences.edit().let {
            it.putBoolean(IS_UPDATE_AVAILABLE, true)
            it.apply()
        }
    }

    /**
     * A null productNumber is appended as the text "null", so it only finds a value stored for the
     * product number "null". A missing value gives an empty string.
     */
    override fun getString(productNumber: String?): String =
        preferences.getString(NEW_FIRMWARE_VERSION_SENTOSA + productNumber, "") ?: ""

    /**
     * Uses a serial number, not a product number, as the key suffix, and getBoolean reads the same
     * key.
     */
    override fun putBooleanForKey(serialNumber: String, value: Boolean) {
        preferences.edit().let {
            it.putBoolean(UPDATED_PASSWORD + serialNumber, value)
            it.apply()
        }
    }

    override fun getBoolean(serialNumber: String) =
        preferences.getBoolean(UPDATED_PASSWORD + serialNumber, false)

    private companion object {
        const val FW_TIMESTAMP = "SENTOSA_FIRMWARE_TIMESTAMP"
        const val CAN_SHOW_FW_POPUP = "SENTOSA_CAN_SHOW_FW_POPUP"
        const val NEW_FIRMWARE_VERSION_SENTOSA = "NEW_FIRMWARE_VERSION_SENTOSA"
        const val IS_UPDATE_AVAILABLE = "IS_UPDATE_AVAILABLE_SENTOSA"
        const val UPDATED_PASSWORD = "SENTOSA_UPDATED_PASSWORD"
    }
}

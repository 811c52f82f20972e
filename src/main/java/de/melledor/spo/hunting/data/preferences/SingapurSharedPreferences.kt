/*
 * Keeps per-product firmware-update state and per-serial password flags for a second device
 * family. They live in the same private preferences file the Shanghai store uses, separated only
 * by key prefixes. Each key appends the product or serial number to a companion constant, and a
 * null number becomes the text "null". Firmware versions are stored under one of two prefixes
 * chosen by a newFlow flag, so a read sees a value only if it passes the same flag as the write.
 */
package de.melledor.spo.hunting.data.preferences

import android.content.Context
import androidx.core.content.edit
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import javax.inject.Inject

class SingapurSharedPreferences @Inject constructor(appContext: Context) : SingapurPreferences {

    val prefs = appContext.getSharedPreferences("de.melledor.spo.hunting", Context.MODE_PRIVATE)

    override fun getLong(productNumber: String): Long {
        // Fallback timestamp when none is stored for the product
        return prefs.getLong("$SINGAPUR_FIRMWARE_TIMESTAMP$productNumber", 1603793507L)
    }

    /**
     * Either branch returns an empty string when the key is missing.
     */
    override fun getStringWithFlag(productNumber: String?, newFlow: Boolean): String {
        return if (newFlow) prefs.getString("$NEW_FIRMWARE_VERSION_SINGAPUR_NEW_FLOW$productNumber", "") ?: ""
        else prefs.getString("$NEW_FIRMWARE_VERSION_SINGAPUR$productNumber", "") ?: ""
    }

    override fun putBoolean(productNumber: String?, value: Boolean) {
        prefs.edit {
            putBoolean("$SINGAPUR_CAN_SHOW_FW_POPUP$productNumber", value)
        }
    }

    /**
     * Unlike the Shanghai method of the same name, this keys by serial number under the
     * updated-password prefix. getBoolean reads that same key and defaults to false.
     */
    override fun putBooleanForKey(
        serialNumber: String,
        value: Boolean
    ) {
        prefs.edit {
            putBoolean(
                "$SINGAPUR_UPDATED_PASSWORD$serialNumber",
                value
            )
        }
    }

    override fun putStringWithFlag(newFirmwareVersion: String, productNumber: String, newFlow: Boolean) {
        prefs.edit {
            if (newFlow) putString("$NEW_FIRMWARE_VERSION_SINGAPUR_NEW_FLOW$productNumber", newFirmwareVersion)
            else putString("$NEW_FIRMWARE_VERSION_SINGAPUR$productNumber", newFirmwareVersion)
        }
    }

    override fun putLong(value: Long, productNumber: String) {
        prefs.edit {
            putLong("$SINGAPUR_FIRMWARE_TIMESTAMP$productNumber", value)
        }
    }

    /**
     * Reads the value of the popup flag written by putBoolean, or false when it is unset, rather
     * than testing whether the key is present.
     */
    override fun contains(productNumber: String?): Boolean =
        prefs.getBoolean("$SINGAPUR_CAN_SHOW_FW_POPUP$productNumber", false)

    override fun getBoolean(serialNumber: String): Boolean =
        prefs.getBoolean("$SINGAPUR_UPDATED_PASSWORD$serialNumber", false)

    override fun isActive() = prefs.getBoolean(SINGAPUR_IS_CONNECTING, false)

    override fun setActive(isActive: Boolean) {
        prefs.edit {
            putBoolean(SINGAPUR_IS_CONNECTING, isActive)
        }
    }

    companion object {
        private const val SINGAPUR_FIRMWARE_TIMESTAMP = "SINGAPUR_FIRMWARE_TIMESTAMP"
        private const val SINGAPUR_UPDATED_PASSWORD = "SINGAPUR_UPDATED_PASSWORD"
        private const val SINGAPUR_CAN_SHOW_FW_POPUP = "SINGAPUR_CAN_SHOW_FW_POPUP"
        private const val NEW_FIRMWARE_VERSION_SINGAPUR = "NEW_FIRMWARE_VERSION_SINGAPUR"
        private const val SINGAPUR_IS_CONNECTING = "SINGAPUR_IS_CONNECTING_INITIALLY"
        private const val NEW_FIRMWARE_VERSION_SINGAPUR_NEW_FLOW =
            "NEW_FIRMWARE_VERSION_SINGAPUR_NEW_FLOW"
    }
}

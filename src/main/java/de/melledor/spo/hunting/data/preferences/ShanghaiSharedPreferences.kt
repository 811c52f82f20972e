/*
 * Persists per-product firmware-update state and a few global flags for one device family in the
 * app's private SharedPreferences file. The Singapur store opens a file under the same name, so
 * only the key prefixes keep the two apart. Each per-product key is built by appending the product
 * number to a fixed prefix from the companion object, so each product gets its own entry. Reads
 * return fixed defaults when nothing is stored, and every write goes through the androidx edit
 * extension, which applies its block as one edit.
 */
package de.melledor.spo.hunting.data.preferences

import android.content.Context
import androidx.core.content.edit
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import javax.inject.Inject

class ShanghaiSharedPreferences @Inject constructor(appContext: Context) : ShanghaiPreferences {

    private val prefs = appContext.getSharedPreferences("de.melledor.spo.hunting", Context.MODE_PRIVATE)

    /**
     * Reads the update-available flag that putBooleanForKey writes, not the key putBoolean writes.
     * A null product number becomes the text "null" in the key.
     */
    override fun getBoolean(productNumber: String?) =
        prefs.getBoolean("$IS_UPDATE_AVAILABLE_SHANGHAI$productNumber", false)

    /**
     * Returns -1 when no timestamp is stored for the product.
     */
    override fun getLong(productNumber: String): Long =
        prefs.getLong("$SHANGHAI_FIRMWARE_TIMESTAMP$productNumber", -1)

    /**
     * Falls back to an empty string both when the key is missing and when getString yields null.
     */
    override fun getString(productNumber: String?): String =
        prefs.getString("$NEW_FIRMWARE_VERSION_SHANGHAI$productNumber", "") ?: ""

    override fun putBoolean(productNumber: String?, value: Boolean) {
        prefs.edit {
            putBoolean("$SHANGHAI_CAN_SHOW_FW_POPUP$productNumber", value)
        }
    }

    override fun putString(newFirmwareVersion: String, productNumber: String) {
        prefs.edit {
            putString(
                "$NEW_FIRMWARE_VERSION_SHANGHAI$productNumber",
                newFirmwareVersion
            )
        }
    }

    override fun putLong(value: Long, productNumber: String) {
        prefs.edit {
            putLong("$SHANGHAI_FIRMWARE_TIMESTAMP$productNumber", value)
        }
    }

    override fun putBooleanForKey(
        productNumber: String,
        value: Boolean
    ) {
        prefs.edit {
            putBoolean(
                "$IS_UPDATE_AVAILABLE_SHANGHAI$productNumber",
                value
            )
        }
    }

    /**
     * Returns the value of the popup flag written by putBoolean, or false when it is unset; it
     * does not test whether the key exists.
     */
    override fun contains(productNumber: String?): Boolean =
        prefs.getBoolean("$SHANGHAI_CAN_SHOW_FW_POPUP$productNumber", false)

    /**
     * Both instruction flags default to true, so they read as set until they are explicitly turned
     * off.
     */
    override fun isFlagSet(): Boolean = prefs.getBoolean(ZEROING_PROFILE_INSTRUCTIONS_KEY, true)

    override fun setFlag(flag: Boolean) {
        prefs.edit {
            putBoolean(ZEROING_PROFILE_INSTRUCTIONS_KEY, flag)
        }
    }

    override fun isOptedIn(): Boolean = prefs.getBoolean(
        PIXEL_REPAIR_INSTRUCTIONS_KEY,
        true
    )

    override fun setOptedIn(isOptedIn: Boolean) {
        prefs.edit {
            putBoolean(
                PIXEL_REPAIR_INSTRUCTIONS_KEY,
                isOptedIn
            )
        }
    }

    override fun isActive() = prefs.getBoolean(SHANGHAI_IS_CONNECTING, false)

    override fun setActive(isActive: Boolean) {
        prefs.edit {
            putBoolean(SHANGHAI_IS_CONNECTING, isActive)
        }
    }

    companion object {
        private const val SHANGHAI_IS_CONNECTING = "SHANGHAI_IS_CONNECTING_INITIALLY"
        private const val SHANGHAI_FIRMWARE_TIMESTAMP = "SHANGHAI_FIRMWARE_TIMESTAMP"
        private const val SHANGHAI_CAN_SHOW_FW_POPUP = "SHANGHAI_CAN_SHOW_FW_POPUP"
        private const val IS_UPDATE_AVAILABLE_SHANGHAI = "IS_UPDATE_AVAILABLE_SHANGHAI"
        private const val NEW_FIRMWARE_VERSION_SHANGHAI = "NEW_FIRMWARE_VERSION_SHANGHAI"
        private const val PIXEL_REPAIR_INSTRUCTIONS_KEY = "PIXEL_REPAIR_INSTRUCTIONS_KEY"
        private const val ZEROING_PROFILE_INSTRUCTIONS_KEY = "ZEROING_PROFILE_INSTRUCTIONS_KEY"
    }
}

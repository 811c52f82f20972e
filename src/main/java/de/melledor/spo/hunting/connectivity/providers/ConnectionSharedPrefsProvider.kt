/*
 * Persists the last connection's time, product type and SSID in one private SharedPreferences
 * file. The time is stored as Gson JSON, and the product type is stored as its int value. clear()
 * removes all three keys at once.
 */
package de.melledor.spo.hunting.connectivity.providers

import android.content.Context
import androidx.core.content.edit
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductConectionType
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import org.joda.time.DateTime

class ConnectionSharedPrefsProvider(context: Context) : IConnectionSharedPrefsProvider {
    private val prefs = context.getSharedPreferences("SharedPrefs.ConnectivityConnectionSharedPrefsProvider", Context.MODE_PRIVATE)

    override fun setConnectionTime(value: DateTime) {
        prefs.edit {
            val serialized = GsonFactory.gson.toJson(value, DateTime::class.java)
            putString(LAST_CONNECTION_TIME, serialized)
        }
    }

    /**
     * Returns the current time whenever nothing parses to a DateTime, whether through an exception
     * or a null result. This includes the case where no time was ever saved.
     */
    override fun getConnectionTime(): DateTime {
        val serialized = prefs.getString(LAST_CONNECTION_TIME, "")
        val time: DateTime? = try {
            GsonFactory.gson.fromJson(serialized, DateTime::class.java)
        } catch (e: Exception) {
            null
        }
        return time ?: DateTime.now()
    }

    override fun setProductType(type: ConnectedProductConectionType?) {
        prefs.edit {
            // A null type is stored as 0, the same value getProductType reads when nothing was
            // stored, so the two cases cannot be told apart later.
            putInt(LAST_PRODUCT_TYPE, type?.value ?: 0)
        }
    }

    override fun clear() {
        // Uses apply, so the wipe is written to disk asynchronously.
        prefs.edit().clear().apply()
    }

    override fun getSsid(): String {
        return prefs.getString(KEY_SSID, "") ?: ""
    }

    override fun setSsid(value: String) {
        prefs.edit {
            putString(KEY_SSID, value)
        }
    }

    override fun getProductType(): ConnectedProductConectionType? {
        val prodTypeId = prefs.getInt(LAST_PRODUCT_TYPE, 0)
        return ConnectedProductConectionType.getType(prodTypeId)
    }

    companion object {
        private const val LAST_CONNECTION_TIME = "SharedPrefs.ConnectivityConnectionSharedPrefsProvider"
        private const val LAST_PRODUCT_TYPE = "SharedPrefs.ConnectivityConnectionSharedPrefsProviderProductType"
        private const val KEY_SSID = "SharedPrefs.ConnectivityConnectionSharedPrefsProviderSSID"
    }
}

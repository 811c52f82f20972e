/*
 * Persists seven cache values in one private SharedPreferences file, so they outlive the process.
 * Six are integers that read as 0 when unset. connectionDateTime is stored as a Gson JSON string
 * and decoded again on every read. Each getter reads straight from the preferences, and each
 * setter writes a single key with apply. Nothing is cached in fields, and the calls can come in
 * any order.
 */
package de.melledor.spo.hunting.connectivity.providers.shanghai

import android.content.Context
import android.content.SharedPreferences

import de.melledor.spo.hunting.shared.extensions.GsonFactory

import org.joda.time.DateTime

class CPShanghaiTrackingCacheProvider(context: Context) : ICPShanghaiTrackingCacheProvider {

    /**
     * All keys live in this one named file. Renaming the file or any key strands the stored value,
     * and the integer getters then return 0.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("SharedPrefs.ShanghaiTrackingCachePrefsProvider", Context.MODE_PRIVATE)

    override var connected: Int
        get() = preferences.getInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_Connected", 0)
        set(value) {
            val editor = preferences.edit()
            editor.putInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_Connected", value)
            // apply updates the in-memory preferences at once, so the getter sees the new value
            // immediately, while the disk write runs in the background.
            editor.apply()
        }

    override var connectionDateTime: DateTime
        get() {
            val json = preferences.getString("SharedPrefs.ShanghaiTrackingCachePrefsProvider_ConnectionDateTime", "")

            // A missing or unreadable value falls back to the current time
            return try {
                GsonFactory.gson.fromJson(json, DateTime::class.java)
            } catch (e: Exception) {
                // The elvis covers both a null result and a caught exception. The fallback is
                // computed on every read and never written back, so two reads of an unset value
                // can return different times.
                null
            } ?: DateTime.now()
        }
        set(value) {
            val editor = preferences.edit()
            // This writes with the same GsonFactory.gson the getter reads with. A DateTime
            // round-trips only while that instance serializes and parses DateTime symmetrically.
            val json = GsonFactory.gson.toJson(value, DateTime::class.java)
            editor.putString("SharedPrefs.ShanghaiTrackingCachePrefsProvider_ConnectionDateTime", json)
            editor.apply()
        }

    override var syncToProduct: Int
        get() = preferences.getInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_SyncToProduct", 0)
        set(value) {
            val editor = preferences.edit()
            editor.putInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_SyncToProduct", value)
            editor.apply()
        }

    override var syncToApp: Int
        get() = preferences.getInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_SyncToApp", 0)
        set(value) {
            val editor = preferences.edit()
            editor.putInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_SyncToApp", value)
            editor.apply()
        }

    override var imageshiftSave: Int
        get() = preferences.getInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_ImageshiftSave", 0)
        set(value) {
            val editor = preferences.edit()
            editor.putInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_ImageshiftSave", value)
            editor.apply()
        }

    override var backupZeroingProfiles: Int
        get() = preferences.getInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_BackupZeroingProfiles", 0)
        set(value) {
            val editor = preferences.edit()
            editor.putInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_BackupZeroingProfiles", value)
            editor.apply()
        }

    override var applyBackupZeroingProfiles: Int
        get() = preferences.getInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_ApplyBackupZeroingProfiles", 0)
        set(value) {
            val editor = preferences.edit()
            editor.putInt("SharedPrefs.ShanghaiTrackingCachePrefsProvider_ApplyBackupZeroingProfiles", value)
            editor.apply()
        }

    companion object
}

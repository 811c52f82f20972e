/*
 * Declares a key-value store for long, string and boolean values, plus fixed accessors for a flag,
 * an active state, forced updates, global and per-key update hints and a last sync time.
 */
package de.melledor.spo.hunting.domain.preferences

import org.joda.time.DateTime

interface ITokioPreferences {

    /**
     * putLong takes the value before the key, unlike putString and putBooleanForKey.
     */
    fun putLong(value: Long, keyStr: String)

    fun getLong(keyStr: String): Long

    fun putString(key: String, value: String)

    fun getFirmwareVersion(keyStr: String?): String

    fun putBooleanForKey(key: String, value: Boolean)

    fun isPasswordChanged(keyStr: String): Boolean

    fun setFlag(value: Boolean)

    fun isFlagSet(): Boolean

    fun setActive(flag: Boolean)

    fun isUpdateForced(): Boolean

    fun setGlobalUpdateHintEnabled(value: Boolean)

    fun isGlobalUpdateHintEnabled(): Boolean

    /**
     * Nullable, so callers must handle a missing sync time.
     */
    fun getLastSyncTime(): DateTime?

    fun setLastSyncTime(value: DateTime)

    fun setUpdateHintEnabled(key: String?, value: Boolean)

    fun isUpdateHintEnabled(key: String?): Boolean
}

package de.melledor.spo.hunting.domain.preferences

import org.joda.time.DateTime

interface ITokioPreferences {

    /**
     * Takes the value before the key, the reverse of putString.
     */
    fun putLong(value: Long, keyStr: String)

    fun getLong(keyStr: String): Long

    fun putString(key: String, value: String)

    /**
     * Accepts a nullable key, unlike getLong and getBoolean.
     */
    fun getString(keyStr: String?): String

    fun putBooleanForKey(key: String, value: Boolean)

    fun getBoolean(keyStr: String): Boolean

    fun setFlag(value: Boolean)

    fun isFlagSet(): Boolean

    fun setActive(flag: Boolean)

    fun isActive(): Boolean

    fun setSyncEnabled(value: Boolean)

    fun isReady(): Boolean

    /**
     * Nullable, so callers must handle a missing sync time.
     */
    fun getLastSyncTime(): DateTime?

    fun setLastSyncTime(value: DateTime)

    fun putBoolean(key: String?, value: Boolean)

    fun contains(key: String?): Boolean
}

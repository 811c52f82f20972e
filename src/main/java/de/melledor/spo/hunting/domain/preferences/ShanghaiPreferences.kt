/*
 * Declares a key-value store for long, string and boolean values, with dedicated accessors for a
 * flag, an active state and an opt-in state, plus a key existence check.
 */
package de.melledor.spo.hunting.domain.preferences

interface ShanghaiPreferences {

    fun putLong(value: Long, keyStr: String)

    fun getLong(keyStr: String): Long

    fun putString(key: String, value: String)

    fun getString(keyStr: String?): String

    fun putBooleanForKey(key: String, value: Boolean)

    fun getBoolean(keyStr: String?): Boolean

    fun setFlag(flag: Boolean)

    fun isFlagSet(): Boolean

    fun setActive(flag: Boolean)

    fun isActive(): Boolean

    fun setOptedIn(oIn: Boolean)

    fun isOptedIn(): Boolean

    fun putBoolean(key: String?, flag: Boolean)

    fun contains(key: String?): Boolean
}

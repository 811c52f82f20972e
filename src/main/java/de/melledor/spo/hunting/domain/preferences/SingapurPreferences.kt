/*
 * Declares a key-value store for boolean and long values, strings written and read with an extra
 * flag argument, an active state and a key existence check.
 */
package de.melledor.spo.hunting.domain.preferences

interface SingapurPreferences {
    fun putBooleanForKey(key: String, value: Boolean)

    fun getBoolean(keyStr: String): Boolean

    fun putStringWithFlag(key: String, value: String, flag: Boolean)

    fun getStringWithFlag(key: String?, flag: Boolean): String

    fun setActive(flag: Boolean)

    fun isActive(): Boolean

    fun putLong(value: Long, keyStr: String)

    fun getLong(keyStr: String): Long

    fun putBoolean(key: String?, value: Boolean)

    fun contains(key: String?): Boolean
}

/*
 * Declares a key-value store for long, string and boolean values, with a key existence check and a
 * separate flag reset.
 */
package de.melledor.spo.hunting.domain.preferences

interface SentosaPreferences {
    fun putLong(value: Long, keyStr: String)

    fun getLong(keyStr: String): Long

    fun putString(key: String, value: String)

    fun getString(keyStr: String?): String

    fun putBooleanForKey(key: String, value: Boolean)

    fun getBoolean(keyStr: String): Boolean

    fun clearFlag()

    fun putBoolean(key: String?, flag: Boolean)

    fun contains(key: String?): Boolean
}

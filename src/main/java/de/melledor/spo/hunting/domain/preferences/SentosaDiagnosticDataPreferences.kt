/*
 * Declares storage for one diagnostic record: its data text, id, timestamp and uploaded state,
 * plus a clear operation.
 */
package de.melledor.spo.hunting.domain.preferences

interface SentosaDiagnosticDataPreferences {
    fun getData(): String
    fun setData(value: String)
    fun getId(): Int
    fun setId(value: Int)
    fun getTimestamp(): Long
    fun setTimestamp(value: Long)
    fun isUploaded(): Boolean
    fun setUploaded(value: Boolean)
    fun clear()
}

/*
 * A diary group with id, name and created and modified timestamps that default to the moment of
 * construction.
 */
package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.shared.models.GroupModel

import org.joda.time.DateTime

data class DiaryGroupModel(
    override val id: Long,
    override val name: String?,
    val created: DateTime? = DateTime.now(),
    val modified: DateTime? = DateTime.now()
) : GroupModel() {
    /**
     * Equality compares only id and name and ignores the timestamps.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is DiaryGroupModel && other.id == id && other.name == name
    }

    /**
     * Hashing by id alone stays consistent with equals, because equal groups always share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}

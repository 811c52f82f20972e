/*
 * Describes a ballistic group cached as an ICacheEntry with type "ballistic.group", compared and
 * hashed by id alone.
 */
package de.melledor.spo.hunting.ballistic.models.api

import com.google.gson.annotations.JsonAdapter

import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter

import org.joda.time.DateTime

class BallisticGroupApiModel : ICacheEntry {
  override var id: Long = 0
  var name: String? = null
  @JsonAdapter(GsonUnixDateAdapter::class)
  var created: DateTime? = null
  @JsonAdapter(GsonUnixDateAdapter::class)
  var modified: DateTime? = null
  override var offline: Boolean = false
  override var deleted: Boolean = false
  override var documentType: String = "ballistic.group"
  override var syncId: String = java.util.UUID.randomUUID().toString()

  /**
   * Falls back to the current time when created is null, so the value then differs between calls.
   */
  override val date: DateTime
    get() = created ?: DateTime.now()

  override fun equals(other: Any?): Boolean {
    return (other is BallisticGroupApiModel) && other.id == id
  }

  /**
   * Folds the upper 32 bits of id into the lower ones as Long.hashCode does, so equal ids hash
   * alike; id 5 gives 5.
   */
  override fun hashCode(): Int {
    return (id xor id.ushr(32)).toInt()
  }
}

/*
 * Holds a diary group as Gson reads and writes it: a name plus the timestamps and sync fields that
 * let the cache store it as an ICacheEntry.
 */
package de.melledor.spo.hunting.diary.models.api

import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import org.joda.time.DateTime
import java.util.UUID

class DiaryGroupApiModel : ICacheEntry {
  @JsonAdapter(GsonUnixDateAdapter::class)
  var created: DateTime? = null
  override var deleted: Boolean = false
  override var id: Long = 0
  @JsonAdapter(GsonUnixDateAdapter::class)
  var modified: DateTime? = null
  var name: String? = null
  override var offline: Boolean = false
  /**
   * A fresh random UUID for each new group, replaced by any syncId present in the JSON.
   */
  override var syncId = UUID.randomUUID()
      .toString()

  /**
   * Falls back to the current time while created is null.
   */
  override val date: DateTime
    get() = created ?: DateTime.now()

  /**
   * Marks cache documents as groups, apart from entries marked "diary.entry".
   */
  override var documentType: String = "diary.group"
}

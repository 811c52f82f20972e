/*
 * Holds a diary entry as a selectable item with its name, optional date, image and entry type,
 * searchable by name.
 */
package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import org.joda.time.DateTime

class DiarySelectModel(val id: Long,
                       val name: String,
                       val date: DateTime?,
                       val image: DiaryImageModel?,
                       val entryType: DiaryEntryType?) : ISearchable {


  /**
   * This uses the same word-wise, case-insensitive any-match as the profile model, but goes
   * through searchText, which returns the name.
   */
  override fun containsQuery(rawQuery: String): Boolean {
    return if (rawQuery.trim().isEmpty()) true else {
      val strings = rawQuery.split(" ").filter { it.isNotEmpty() }
      strings.any { this.searchText.contains(it, ignoreCase = true) }
    }
  }

  /**
   * This is never null here, because id is required.
   */
  override val searchId: Long get() = id

  override val searchText: String get() = name

}

/*
 * Pairs a group id and name with its entries and an optional list of removed entries.
 */
package de.melledor.spo.hunting.diary.models.api

import com.google.gson.annotations.SerializedName

class DiaryGroupEntriesApiModel(@SerializedName("id")
                                val groupId: Long?
                                , val name: String?
                                , val entries: List<DiaryApiModel>
                                , val removedEntries: List<DiaryApiModel>? = null)

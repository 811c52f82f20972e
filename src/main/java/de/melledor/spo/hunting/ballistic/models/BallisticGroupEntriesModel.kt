/*
 * Holds a group's profile entries. Gson reads and writes groupId under the JSON key id, and
 * removedEntries defaults to null.
 */
package de.melledor.spo.hunting.ballistic.models

import com.google.gson.annotations.SerializedName

class BallisticGroupEntriesModel(@SerializedName("id") val groupId: Long?,
                                 val name: String?,
                                 var entries: List<IBallisticProfileModel>,
                                 val removedEntries: List<IBallisticProfileModel>? = null)

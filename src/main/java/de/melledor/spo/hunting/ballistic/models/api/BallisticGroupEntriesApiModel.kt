/*
 * Gson-mapped ballistic group whose JSON "id" fills groupId; removedEntries defaults to null when
 * built in code.
 */
package de.melledor.spo.hunting.ballistic.models.api

import com.google.gson.annotations.SerializedName

@Suppress("unused")
class BallisticGroupEntriesApiModel(
    @SerializedName("id")
    val groupId: Long?,
    val name: String?,
    val entries: List<BallisticApiModel>,
    val removedEntries: List<BallisticApiModel>? = null
)

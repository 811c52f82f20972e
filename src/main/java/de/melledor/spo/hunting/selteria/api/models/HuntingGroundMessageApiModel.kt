/*
 * Gson data model for a message posted in a hunting ground. The created and modified dates are
 * converted through GsonUnixDateAdapter, and every field is nullable, so missing JSON keys come
 * through as null.
 */
package de.melledor.spo.hunting.selteria.api.models

import com.google.gson.annotations.JsonAdapter

import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import org.joda.time.DateTime

data class HuntingGroundMessageApiModel(
    val id: Long?,
    val huntingGroundId: Long?,
    val content: String?,
    @JsonAdapter(GsonUnixDateAdapter::class) val created: DateTime?,
    @JsonAdapter(GsonUnixDateAdapter::class) val modified: DateTime?,
    val user: UserInfoApiModel?,
    val isNew: Boolean?,
)

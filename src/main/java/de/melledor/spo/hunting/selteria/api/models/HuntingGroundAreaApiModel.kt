/*
 * Holds one hunting ground area in its JSON form. SerializedName fixes each key, and
 * GsonUnixDateAdapter turns created and modified into Joda DateTime values.
 */
package de.melledor.spo.hunting.selteria.api.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.selteria.api.consts.HuntingGroundAreaTypeApi
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import org.joda.time.DateTime

data class HuntingGroundAreaApiModel(
    @SerializedName("id") val id: Int,
    @SerializedName("created") @JsonAdapter(GsonUnixDateAdapter::class) var created: DateTime? = null,
    @SerializedName("modified") @JsonAdapter(GsonUnixDateAdapter::class) var modified: DateTime? = null,
    @SerializedName("type") val type: HuntingGroundAreaTypeApi,
    @SerializedName("points") val points: List<HuntingGroundAreaPoint>
)

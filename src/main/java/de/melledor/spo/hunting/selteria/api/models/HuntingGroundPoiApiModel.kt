/*
 * Gson model of a point of interest in a hunting ground: a named, categorised location with
 * latitude and longitude, optional notes and viewing direction, and created and modified dates
 * converted through GsonUnixDateAdapter.
 */
package de.melledor.spo.hunting.selteria.api.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory

import org.joda.time.DateTime

/**
 * Each SerializedName key matches its property name, so renaming a property leaves the JSON key
 * unchanged. Gson does not enforce the non-null Kotlin types, so a missing key can still leave
 * such a field null.
 */
data class HuntingGroundPoiApiModel(
    @SerializedName("id") val id: Long,
    @JsonAdapter(GsonUnixDateAdapter::class)
    @SerializedName("created")
    var created: DateTime? = null,

    @JsonAdapter(GsonUnixDateAdapter::class)
    @SerializedName("modified")
    var modified: DateTime? = null,

    @SerializedName("name") val name: String,
    @SerializedName("category") val category: HuntingGroundPoiCategory,
    @SerializedName("notes") val notes: String?,
    @SerializedName("viewingDirection") val viewingDirection: Double?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)

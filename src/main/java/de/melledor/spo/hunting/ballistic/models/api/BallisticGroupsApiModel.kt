/*
 * Wraps the list of ballistic groups read from the JSON key "items".
 */
package de.melledor.spo.hunting.ballistic.models.api

import com.google.gson.annotations.SerializedName

@Suppress("unused")
class BallisticGroupsApiModel(
    @SerializedName("items")
    @JvmField
    var items: List<BallisticGroupApiModel>
)

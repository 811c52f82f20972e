/*
 * Holds the hunting ground attached to a diary entry: its id, name, points of interest and
 * optional area points.
 */
package de.melledor.spo.hunting.diary.models.api

import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundPoiApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint

/**
 * Only points is nullable; Gson can still leave the other values null when their keys are missing.
 */
class DiaryHuntingGroundApiModel(@SerializedName("id") val id: Long
                                 , @SerializedName("name") val name: String
                                 , @SerializedName("pois") val pois: List<HuntingGroundPoiApiModel>
                                 , @SerializedName("points") val points: List<HuntingGroundAreaPoint>?)

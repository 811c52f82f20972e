/*
 * Converts heat-map points between the cached HeatMapPointModel and the API Points shape, turning
 * the UUID id into its string form and back.
 */
@file:JvmName("HeatMapApiModelKt")

package de.melledor.spo.hunting.selteria.api.models

import de.melledor.spo.hunting.shared.data.cache.HeatMapPointModel

import java.util.UUID

fun List<HeatMapPointModel>.mapToApi(): List<HeatMapApiModel.Points> {
    return this.map {
        HeatMapApiModel.Points(
                it.heatMapId.toString(),
                it.latitude,
                it.longitude,
                it.entryDate
        )
    }
}

/**
 * Every resulting point gets the given huntingGroundId and false as its third constructor
 * argument, and UUID.fromString throws IllegalArgumentException if an id is not a valid UUID
 * string.
 */
fun HeatMapApiModel.mapToDomain(huntingGroundId: Long): List<HeatMapPointModel> {
    return this.points.map {
        HeatMapPointModel(it.latitude, it.longitude, false, huntingGroundId, UUID.fromString(it.id), it.date)
    }
}

/*
 * Copies each minute count from the parsed color-time model into the domain model under the same
 * name.
 */
@file:JvmName("SentosaColorModeTimeApiModelKt")

package de.melledor.spo.hunting.connectivity.models.sentosa.api

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaColorModeTimeModel

/**
 * Named arguments keep the eight Int fields from being swapped.
 */
internal fun SentosaColorModeTimeApiModel.toDomainModel() = SentosaColorModeTimeModel(
    whitehotMin = whitehotMin,
    blackhotMin = blackhotMin,
    redhotMin = redhotMin,
    rainbowMin = rainbowMin,
    greenhueMin = greenhueMin,
    redhueMin = redhueMin,
    darkhueMin = darkhueMin,
    nighteyeMin = nighteyeMin
)

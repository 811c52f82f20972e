/*
 * Maps the parsed battery response to the domain battery level.
 */
@file:JvmName("SentosaBatteryLevelResponseKt")

package de.melledor.spo.hunting.connectivity.models.sentosa.api

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaBatteryLevel

/**
 * "90.00-100.00" becomes 100f and "45.50" becomes 45.5f; any other non-numeric text makes toFloat
 * throw NumberFormatException.
 */
internal fun SentosaBatteryLevelResponse.toDomainModel() =
    SentosaBatteryLevel(
        if (percentage == SENTOSA_FULL_BATTERY_INDICATOR) SENTOSA_FULL_BATTERY_VALUE
        else percentage.toFloat()
    )

private const val SENTOSA_EMPTY_BATTERY_VALUE = "0.00"
private const val SENTOSA_FULL_BATTERY_INDICATOR = "90.00-100.00"
private const val SENTOSA_FULL_BATTERY_VALUE = 100f

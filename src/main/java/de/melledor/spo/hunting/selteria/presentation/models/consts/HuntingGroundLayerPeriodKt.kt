/*
 * Maps each heat-map period to a fixed string key. The when has no else branch, so a new period
 * constant will not compile until it gets a key here.
 */
@file:JvmName("HuntingGroundLayerPeriodKt")

package de.melledor.spo.hunting.selteria.presentation.models.consts

val HuntingGroundLayerPeriod.paramName: String
    get() {
        return when (this) {
            HuntingGroundLayerPeriod.Last30Days -> "hunting_grounds_layers_heat_map_30_days"
            HuntingGroundLayerPeriod.Last180Days -> "hunting_grounds_layers_heat_map_180_days"
            HuntingGroundLayerPeriod.LastYear -> "hunting_grounds_layers_heat_map_last_year"
        }
    }

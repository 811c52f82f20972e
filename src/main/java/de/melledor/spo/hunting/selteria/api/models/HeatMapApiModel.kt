/*
 * Gson payload pairing a timestamp with heat-map points, where each point's mutable date is read
 * and written through GsonUnixDateAdapter.
 */
package de.melledor.spo.hunting.selteria.api.models

import com.google.gson.annotations.JsonAdapter

import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter

import org.joda.time.DateTime

data class HeatMapApiModel(
        val timestamp: Long,
        val points: List<Points>
) {
    data class Points(
            val id: String,
            val latitude: Double,
            val longitude: Double,
            @JsonAdapter(GsonUnixDateAdapter::class)
            var date: DateTime
    )
}

/*
 * Describes moving one marker for a point of interest on the map, keeping both its old and its new
 * position.
 */
package de.melledor.spo.hunting.selteria.presentation.models

import com.google.android.gms.maps.model.LatLng

data class UpdatePoiMarkerLocationModel(
    val poiId: Long,
    val markerId: String,
    val oldLocation: LatLng,
    val newLocation: LatLng
)

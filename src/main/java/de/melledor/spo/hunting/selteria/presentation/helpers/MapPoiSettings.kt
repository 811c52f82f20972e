/*
 * Derives marker data, a position and marker settings from a point of interest, with draggability,
 * visibility and icon chosen by the caller.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel

class MapPoiSettings(
    poi: HuntingGroundPoiModel,
    draggable: Boolean,
    visible: Boolean,
    icon: BitmapDescriptor
) {
    val markerData: PoiMarkerData
    val position: LatLng
    val pointSettings: MapPointSettings

    init {
        markerData = PoiMarkerData(poi.id, poi.category)
        // Unlike diary entries, a point of interest always gets a position, read from its
        // location.
        position = LatLng(poi.location.latitude, poi.location.longitude)
        pointSettings = MapPointSettings(
            draggable = draggable,
            title = poi.name,
            snippet = poi.notes,
            visible = visible,
            icon = icon
        )
    }
}

/*
 * Turns a diary entry and an icon into the marker data, an optional position and non-draggable,
 * visible marker settings used to show that entry on the map.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.shared.helpers.DateTimeHelper

class MapDiaryEntrySettings(
    diary: HuntingGroundDiaryModel,
    icon: BitmapDescriptor
) {
    val markerData: DiaryEntryMarkerData
    val position: LatLng?
    val pointSettings: MapPointSettings

    init {
        markerData = DiaryEntryMarkerData(diary.id, diary.type)
        // Position stays null when the entry has no shooter coordinates.
        position = diary.shooterLatLng?.run {
            LatLng(latitude, longitude)
        }
        val const = "dd.MM.yyyy"
        val title = DateTimeHelper.formatDateTime(diary.date, const)
        // Without a species the snippet is an empty string.
        val notes = diary.animal.species ?: ""
        pointSettings = MapPointSettings(
            draggable = false,
            title = title,
            snippet = notes,
            visible = true,
            icon = icon
        )
    }
}

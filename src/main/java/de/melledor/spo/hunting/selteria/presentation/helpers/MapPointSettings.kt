/*
 * Holds marker options; anchors of 0.5 centre the icon on its coordinate, and a null icon leaves
 * the map's default marker.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import com.google.android.gms.maps.model.BitmapDescriptor

data class MapPointSettings(
    val draggable: Boolean = false,
    val title: String = "Marker",
    val snippet: String = "",
    val visible: Boolean = true,
    val icon: BitmapDescriptor? = null,
    val selectedIcon: BitmapDescriptor? = null,
    val anchorX: Float = 0.5f,
    val anchorY: Float = 0.5f
)

package de.melledor.spo.hunting.selteria.presentation.models.consts

import android.graphics.Point

import com.google.android.gms.maps.model.LatLng

/**
 * Wraps location info of the new poi.
 *
 * @param location LatLng of the new POI.
 * @param screenPosition Position on screen where the POI is located.
 */
class NewPoiLocationInfo(val location: LatLng, val screenPosition: Point)

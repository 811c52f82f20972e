/*
 * Draws hunting ground content onto a GoogleMap. createArea turns area points into a
 * HuntingMapArea with connected border points and a polygon. drawPois places one marker per point
 * of interest, taking its icon from the settings or building a layered one from viewing direction
 * and category. Created markers go into a list shared by the whole companion object, which each
 * call clears first.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection

class HuntingGroundDrawer {

    companion object {



        /**
         * All points are added before connectAllPoints and drawPolygon run, so the lines and
         * polygon are built from the complete list; an empty list still creates the area and calls
         * both steps.
         */
        fun createArea(points: List<HuntingGroundAreaPoint>, areaSettings: AreaSettings,
                       borderPointsSettings: MapPointSettings, lineSettings: MapLineSettings,
                       canvas: GoogleMap): HuntingMapArea {
            val huntingArea = HuntingMapArea(canvas, areaSettings, borderPointsSettings, lineSettings)
            // Inside run, pointsManager and googleMap resolve on the new HuntingMapArea, so each
            // point goes to that area's own manager and map.
            huntingArea.run {

                points.forEach { point ->
                    pointsManager.addPoint(point, googleMap, -1)
                }

                connectAllPoints()
                drawPolygon()
            }

            return huntingArea
        }

        /**
         * Shared by every drawPois call: the list returned is this same instance, so a result kept
         * from an earlier call is emptied and refilled by the next one. Clearing it removes no
         * markers from the map.
         */
        val markers = arrayListOf<Marker>()


        fun drawPois(points: List<HuntingGroundPoiModel>,pointSettings: MapPointSettings,
                     context: Context,
                     canvas: GoogleMap
        ): ArrayList<Marker> {
            markers.clear()


            points.forEach { poi ->
                // Drawable resource ids of the two marker layers
                val icon = pointSettings.icon ?: run {
                    // Sixteen compass values fold into eight icons, each sharing the icon of its
                    // anticlockwise neighbour, e.g. ENE uses the NE icon and NNW the NW icon; no
                    // direction gets the none icon.
                    val directionIcon = when(poi.viewingDirection) {
                        HuntingGroundViewingDirection.N, HuntingGroundViewingDirection.NNE -> R.drawable.ic_viewing_direction_n
                        HuntingGroundViewingDirection.NE, HuntingGroundViewingDirection.ENE -> R.drawable.ic_viewing_direction_ne
                        HuntingGroundViewingDirection.E, HuntingGroundViewingDirection.ESE -> R.drawable.ic_viewing_direction_e
                        HuntingGroundViewingDirection.SE, HuntingGroundViewingDirection.SSE -> R.drawable.ic_viewing_direction_se
                        HuntingGroundViewingDirection.S, HuntingGroundViewingDirection.SSW -> R.drawable.ic_viewing_direction_s
                        HuntingGroundViewingDirection.SW, HuntingGroundViewingDirection.WSW -> R.drawable.ic_viewing_direction_sw
                        HuntingGroundViewingDirection.W, HuntingGroundViewingDirection.WNW -> R.drawable.ic_viewing_direction_w
                        HuntingGroundViewingDirection.NW, HuntingGroundViewingDirection.NNW -> R.drawable.ic_viewing_direction_nw
                        null -> R.drawable.ic_viewing_direction_none
                    }

                    // Listed categories map to their own drawable; any other category value uses
                    // the others icon.
                    val categoryIcon = when(poi.category) {
                        HuntingGroundPoiCategory.RaisedHide -> R.drawable.ic_poi_raised_hide
                        HuntingGroundPoiCategory.HighSeat -> R.drawable.ic_poi_high_seat
                        HuntingGroundPoiCategory.FeedingStation -> R.drawable.ic_poi_feeding_station
                        HuntingGroundPoiCategory.DrivenHuntStand -> R.drawable.ic_poi_driven_hunt_stand
                        HuntingGroundPoiCategory.Wallow -> R.drawable.ic_poi_wallow
                        HuntingGroundPoiCategory.RescueSpot -> R.drawable.ic_poi_rescue_spot
                        HuntingGroundPoiCategory.HuntingCabin -> R.drawable.ic_poi_hunting_cabin
                        HuntingGroundPoiCategory.WildlifeProtectionArea -> R.drawable.ic_poi_wildlife_protection_area
                        HuntingGroundPoiCategory.Fishpond -> R.drawable.ic_poi_fishpond
                        HuntingGroundPoiCategory.StalkingPath -> R.drawable.ic_poi_stalking_path
                        HuntingGroundPoiCategory.GameCamera -> R.drawable.ic_poi_game_camera
                        HuntingGroundPoiCategory.Parking -> R.drawable.ic_poi_parking
                        HuntingGroundPoiCategory.Trap -> R.drawable.ic_poi_trap
                        HuntingGroundPoiCategory.Burrow -> R.drawable.ic_poi_burrow
                        HuntingGroundPoiCategory.BaitPlace -> R.drawable.ic_poi_bait_place
                        HuntingGroundPoiCategory.SaltLick -> R.drawable.ic_poi_salt_lick
                        HuntingGroundPoiCategory.DewPond -> R.drawable.ic_poi_dew_pond
                        else -> R.drawable.ic_poi_others
                    }

                    // A new MarkersGenerator is created for each POI that needs a generated icon.
                    MarkersGenerator(context).createLayeredMarker(directionIcon, categoryIcon)
                }

                // The marker options below read position, title, snippet, anchor and the other
                // settings from this object rather than from pointSettings.
                val poiSettings = MapPoiSettings(
                    poi,
                    pointSettings.draggable,
                    pointSettings.visible,
                    icon
                )

                val options = MarkerOptions()
                options.position(LatLng(poiSettings.position.latitude, poiSettings.position.longitude))

                options.draggable(poiSettings.pointSettings.draggable)
                options.title(poiSettings.pointSettings.title)
                options.snippet(poiSettings.pointSettings.snippet)
                options.visible(poiSettings.pointSettings.visible)
                options.icon(poiSettings.pointSettings.icon)
                options.anchor(poiSettings.pointSettings.anchorX, poiSettings.pointSettings.anchorY)

                // When addMarker returns null, the POI is left out of the returned list and gets
                // no tag. The tag carries poiSettings.markerData, so code holding the Marker can
                // read that data back.
                canvas.addMarker(options)?.let {marker ->
					markers.add(marker)
					marker.setTag(poiSettings.markerData)
				}

            }


            return markers
        }
    }
}

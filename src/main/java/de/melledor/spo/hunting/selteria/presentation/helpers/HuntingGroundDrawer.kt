package de.melledor.spo.hunting.selteria.presentation.helpers

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection

class HuntingGroundDrawer {

    companion object {



        /**
         * Every point is added before connectAllPoints and drawPolygon run, so the lines and
         * polygon cover all of them.
         */
        fun createArea(points: List<HuntingGroundAreaPoint>, areaSettings: AreaSettings,
                       borderPointsSettings: MapPointSettings, lineSettings: MapLineSettings,
                       canvas: GoogleMap): HuntingMapArea {
            val huntingArea = HuntingMapArea(canvas, areaSettings, borderPointsSettings, lineSettings)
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
         * One list shared by every drawPois call; each call clears and refills it, so a list
         * returned earlier changes when drawPois is called again.
         */
        val markers = arrayListOf<Marker>()


        /**
         * Adds one marker per POI to the map and returns the shared markers list holding them.
         */
        fun drawPois(points: List<HuntingGroundPoiModel>,pointSettings: MapPointSettings,
                     context: Context,
                     canvas: GoogleMap
        ): ArrayList<Marker> {
            markers.clear()


            points.forEach { poi ->
                // Drawable resource ids of the two marker layers
                val icon = pointSettings.icon ?: run {
                    val directionIcon = when(poi.viewingDirection) {
                        HuntingGroundViewingDirection.N, HuntingGroundViewingDirection.NNE -> 2131232166
                        HuntingGroundViewingDirection.NE, HuntingGroundViewingDirection.ENE -> 2131232179
                        HuntingGroundViewingDirection.E, HuntingGroundViewingDirection.ESE -> 2131232107
                        HuntingGroundViewingDirection.SE, HuntingGroundViewingDirection.SSE -> 2131232230
                        HuntingGroundViewingDirection.S, HuntingGroundViewingDirection.SSW -> 2131232229
                        HuntingGroundViewingDirection.SW, HuntingGroundViewingDirection.WSW -> 2131232262
                        HuntingGroundViewingDirection.W, HuntingGroundViewingDirection.WNW -> 2131232293
                        HuntingGroundViewingDirection.NW, HuntingGroundViewingDirection.NNW -> 2131232184
                        // A POI with no viewing direction still gets a direction layer of its own.
                        null -> 2131232181
                    }

                    // Categories not listed here fall back to one shared icon.
                    val categoryIcon = when(poi.category) {
                        HuntingGroundPoiCategory.RaisedHide -> 2131232220
                        HuntingGroundPoiCategory.HighSeat -> 2131232127
                        HuntingGroundPoiCategory.FeedingStation -> 2131232115
                        HuntingGroundPoiCategory.DrivenHuntStand -> 2131232105
                        HuntingGroundPoiCategory.Wallow -> 2131232295
                        HuntingGroundPoiCategory.RescueSpot -> 2131232227
                        HuntingGroundPoiCategory.HuntingCabin -> 2131232129
                        HuntingGroundPoiCategory.WildlifeProtectionArea -> 2131232304
                        HuntingGroundPoiCategory.Fishpond -> 2131232117
                        HuntingGroundPoiCategory.StalkingPath -> 2131232260
                        HuntingGroundPoiCategory.GameCamera -> 2131232120
                        HuntingGroundPoiCategory.Parking -> 2131232188
                        HuntingGroundPoiCategory.Trap -> 2131232213
                        HuntingGroundPoiCategory.Burrow -> 2131232210
                        HuntingGroundPoiCategory.BaitPlace -> 2131232209
                        HuntingGroundPoiCategory.SaltLick -> 2131232212
                        HuntingGroundPoiCategory.DewPond -> 2131232211
                        else -> 2131232186
                    }

                    MarkersGenerator(context).createLayeredMarker(directionIcon, categoryIcon)
                }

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

                // A marker is only recorded and given its data when addMarker returns one, so the
                // result can hold fewer markers than there are POIs.
                canvas.addMarker(options)?.let {marker ->
					markers.add(marker)
					marker.setTag(poiSettings.markerData)
				}

            }


            return markers
        }
    }
}

/*
 * Keeps a GoogleMap in step with observable diary state: shooter and target positions, a hunting
 * ground outline and its POIs. Each observable has a callback that removes whatever it drew last
 * and redraws from the current value. The constructor registers all four callbacks and then calls
 * each once, so the map shows the initial values without waiting for a change. Shooter and target
 * changes also redraw the line between the two points through updateDistanceLine.
 */
package de.melledor.spo.hunting.diary.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.os.RemoteException
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.dpToPx
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.map.markers.DiaryMarkerFactory
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundDrawer
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingMapArea
import de.melledor.spo.hunting.selteria.presentation.helpers.MapPointSettings
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.helpers.MapHelper

/**
 * huntingGroundClickListener may be null, in which case polygon clicks do nothing.
 */
open class DiaryMap constructor(
   val context: Context,
   val googleMap: GoogleMap,
   val positionShooter: ObservableField<LatLng?>,
   val positionTarget: ObservableField<LatLng?>,
   val huntingGround: ObservableField<DiaryHuntingGroundModel?>,
   val huntingGroundPois: ObservableArrayList<HuntingGroundPoiModel>,
   val groundAreasSettings: HuntingGroundAreaSettings,
   val huntingGroundClickListener: OnHuntingGroundClickListener?
) {

   /**
    * Default source of marker options for createShooterMarker and createTargetMarker.
    */
   val markerFactory = DiaryMarkerFactory(context)

   /**
    * Markers are kept so the next change can remove the old one before adding a new one; without
    * this, markers would pile up. Each is null while its position is null.
    */
   var shooterMarker: Marker? = null
   var targetMarker: Marker? = null

   /**
    * Replaced as a whole on every huntingGround change, and null while no ground is set.
    */
   var groundArea: HuntingMapArea? = null
   /**
    * Holds the markers returned by drawPois, all of which are removed before each redraw.
    */
   var poiMarkers: List<Marker>? = null

   /**
    * Non-null only while both positions are set.
    */
   var distanceLine: Polyline? = null

   private val shooterCallback = object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

         // updateDistanceLine reads both positions itself, so it works the same whichever position
         // changed.
         updateDistanceLine(this@DiaryMap)

         shooterMarker?.remove()

         val shooterLatLng = positionShooter.getFieldValue()
         shooterMarker = if (shooterLatLng != null) googleMap.addMarker(createShooterMarker(shooterLatLng)) else null
      }
   }

   private val targetCallback = object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

         updateDistanceLine(this@DiaryMap)

         targetMarker?.remove()

         val targetLatLng = positionTarget.getFieldValue()
         targetMarker = if (targetLatLng != null) googleMap.addMarker(createTargetMarker(targetLatLng)) else null
      }
   }

   private val groundCallback = object : Observable.OnPropertyChangedCallback() {
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

         // Polygon, points and lines are all cleared, because removing only the polygon would
         // leave the point and line objects on the map.
         groundArea?.let {
            it.removePolygon()
            it.clearPoints()
            it.clearLines()
         }

         val groundModel = huntingGround.get()

         // A null ground model leaves groundArea null and the camera where it was.
         groundArea = groundModel?.let {

            val area = HuntingGroundDrawer.createArea(
                  it.points,
                  groundAreasSettings.areaSettings,
                  groundAreasSettings.pointSettings,
                  groundAreasSettings.lineSettings,
                  googleMap,
                  )

            // The camera moves only when a ground exists, and it takes the current shooter and
            // target positions into account.
            MapHelper.moveCameraToHuntingGround(
                  googleMap,
                  null,
                  positionShooter.getFieldValue(),
                  positionTarget.getFieldValue(),
                  huntingGround.getFieldValue(),
            )

            area
         }
      }
   }

   /**
    * Every list change redraws all POIs from scratch instead of adjusting individual markers.
    */
   private val poisCallback = object : ListChangedSingleHandler<HuntingGroundPoiModel>() {
      override fun onChanged(sender: ObservableList<HuntingGroundPoiModel>?) {
         poiMarkers?.forEach { it.remove() }

         val clusterSettings = MapPointSettings(
               false,
               visible = true
         )

         // Draws from the full current list; an empty list leaves no POI markers.
         poiMarkers = HuntingGroundDrawer.drawPois(huntingGroundPois, clusterSettings, context, googleMap)
      }
   }

   init {

      context.resources

      MapHelper.applyMapDefaults(googleMap)

      // Both fine and coarse location must be granted for this block to run.
      if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
         googleMap.isMyLocationEnabled = true
         val ui = googleMap.uiSettings
         try {
            // The my-location dot is shown, but the built-in button is hidden; a RemoteException
            // is rethrown as the unchecked RuntimeRemoteException.
            ui.isMyLocationButtonEnabled = false
         } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
         }
      }
      googleMap.setInfoWindowAdapter(DiaryEntryInfoWindowAdapter(context))

      // This open hook runs during construction, so an override runs before the subclass's own
      // initializers; the same holds for createShooterMarker and createTargetMarker, which the
      // initial callback calls below reach.
      setupMapListener()

      // Callbacks are registered first, then invoked directly with property id 0. They ignore
      // sender and propertyId, so this draws the current values.
      positionShooter.addOnPropertyChangedCallback(shooterCallback)
      positionTarget.addOnPropertyChangedCallback(targetCallback)
      huntingGround.addOnPropertyChangedCallback(groundCallback)
      huntingGroundPois.addOnListChangedCallback(poisCallback)

      shooterCallback.onPropertyChanged(positionShooter, 0)
      targetCallback.onPropertyChanged(positionTarget, 0)
      groundCallback.onPropertyChanged(huntingGround, 0)
      poisCallback.onChanged(huntingGroundPois)

      // Returning true consumes the click, so the map's default marker handling is skipped and
      // only the info window opens.
      googleMap.setOnMarkerClickListener {
         it.showInfoWindow()
         true
      }
   }

   open fun createShooterMarker(position: LatLng): MarkerOptions {
      return markerFactory.createShooterMarker(position)
   }

   open fun createTargetMarker(position: LatLng): MarkerOptions {
      return markerFactory.createTargetMarker(position)
   }

   open fun setupMapListener() {
      googleMap.setOnPolygonClickListener {
         // Any polygon click reports the current ground; while huntingGround is null the lambda
         // returns without calling the listener.
         huntingGroundClickListener?.onHuntingGroundClick(huntingGround.getFieldValue() ?: return@setOnPolygonClickListener)
      }
   }

   companion object {
      @JvmStatic
      fun updateDistanceLine(map: DiaryMap) {
         map.distanceLine?.remove()

         map.distanceLine = map.positionShooter.getFieldValue()?.let { p1 ->
            map.positionTarget.getFieldValue()?.let { p2 ->

               val lineWidth = map.context.dpToPx(3f).toFloat()

               map.googleMap.addPolyline(PolylineOptions().apply {
                  color(ContextCompat.getColor(map.context, R.color.green_percent_50))
                  add(p1, p2)
                  width(lineWidth)
               })
            }
         }
      }
   }
}

/*
 * Draws every ground in the view model's selteRia list onto a GoogleMap as an area with a name
 * marker, and finds which ground contains a tapped point. The view model and context are held
 * through weak references, so once either is collected, drawing, lookup and zoom do nothing. The
 * map and settings are held strongly. The constructor draws once before registering a list
 * callback. After that, each list change clears the map, redraws every ground and zooms to fit all
 * their points.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableList
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.PolyUtil
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaMapViewModel
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.helpers.MapHelper
import java.lang.ref.WeakReference

class SelteRiaMainGroundsManager(
    viewModel: SelteRiaMapViewModel,
    val settings: HuntingGroundAreaSettings,
    val map: GoogleMap,
    context: Context) {

    /**
     * Each method calls get() again, so a collected view model turns the call into a no-op rather
     * than an error.
     */
    val viewModelRef: WeakReference<SelteRiaMapViewModel> = WeakReference(viewModel)
    val contextRef: WeakReference<Context> = WeakReference(context)

    init {
        // The first draw does not zoom; the camera fits the grounds only after a later list
        // change.
        drawGrounds()
        viewModel.selteRia.addOnListChangedCallback(object : ListChangedSingleHandler<HuntingGroundViewModel>() {
            override fun onListChanged(sender: ObservableList<HuntingGroundViewModel>) {
                // Clearing removes every overlay on the map, not only the ones drawn here, so the
                // redraw does not stack duplicate shapes and markers.
                map.clear()
                drawGrounds()
                zoomToAllGrounds()
            }
        })
    }

    /**
     * Two passes: the first draws an area for every ground, including empty ones, and the second
     * adds a name marker only for grounds that have points.
     */
    fun drawGrounds() {
        viewModelRef.get()
            ?.selteRia
            ?.forEach { vm ->
                HuntingGroundDrawer.createArea(
                    vm.groundModel.sortedPoints,
                    settings.areaSettings,
                    settings.pointSettings,
                    settings.lineSettings,
                    map)
        }

        viewModelRef.get()
            ?.selteRia
            ?.forEach { vm ->
                if (vm.groundModel.sortedPoints.isEmpty()) return@forEach
                val bounds = LatLngBounds.builder().run {
                    vm.groundModel.sortedPoints.map {
                        LatLng(it.latitude, it.longitude)
                    }.forEach { include(it) }
                    build()
                }
                contextRef.get()?.let {
                    // Each name marker stores its ground's bounds as its tag.
                    map.addMarker(
                        MarkerOptions().apply {
                            // Middle of the bounds, wrapping the longitude across the antimeridian
                            val southwest = bounds.southwest
                            val northeast = bounds.northeast
                            var east = northeast.longitude
                            // Handles bounds that cross the antimeridian: southwest 170 and
                            // northeast -170 give east 190, so the centre longitude is (190 + 170)
                            // / 2 = 180.
                            if (!(southwest.longitude <= east)) {
                                east += 360.0
                            }
                            // The latitude is the plain average of the south and north edges.
                            position(LatLng((southwest.latitude + northeast.latitude) / 2.0, (east + southwest.longitude) / 2.0))
                            visible(true)
                            draggable(false)
                            val generator = MarkersGenerator(it)
                            // A null name gives an empty title rather than skipping the marker.
                            val name = vm.name.getFieldValue() ?: ""
                            val customMarker = (generator.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                                .inflate(R.layout.hunting_ground_title, null)
                            (customMarker.findViewById<View>(R.id.groundTitle) as TextView).text = name
                            // A measure spec of 0 is UNSPECIFIED, so the view takes its content
                            // size, and layout then applies that size before drawing.
                            customMarker.measure(0, 0)
                            customMarker.layout(0, 0, customMarker.measuredWidth, customMarker.measuredHeight)
                            customMarker.buildDrawingCache()
                            // The bitmap is sized to the measured view, so the marker icon exactly
                            // fits the inflated title.
                            val returnedBitmap = Bitmap.createBitmap(customMarker.measuredWidth, customMarker.measuredHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(returnedBitmap)
                            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
                            customMarker.background?.draw(canvas)
                            customMarker.draw(canvas)
                            icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap))
                        })
                        ?.setTag(bounds)

                }
            }
    }


    /**
     * Returns the first ground in list order whose polygon, tested along geodesic edges, contains
     * the point, so when grounds overlap the earlier one wins; returns null when none matches or
     * the view model is gone.
     */
    fun findGroundAt(point: LatLng): HuntingGroundViewModel? {
        viewModelRef.get()?.selteRia?.forEach { vm ->
            if (PolyUtil.containsLocation(point, vm.sortedPoints.map { LatLng(it.latitude, it.longitude) }, true)) {
                return vm
            }
        }
        return null
    }

    fun zoomToAllGrounds() {
        // All points of all grounds are flattened into one list, so the camera fits every ground
        // at once; an empty list leaves the camera where it is.
        viewModelRef.get()?.selteRia?.map { it.sortedPoints }?.flatten()?.map { LatLng(it.latitude, it.longitude) }?.let {
            if (it.isNotEmpty())
                MapHelper.moveCameraLater(map, it, null)
        }
    }
}

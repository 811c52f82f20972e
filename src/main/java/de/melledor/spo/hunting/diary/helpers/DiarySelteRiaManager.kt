/*
 * Draws diary entries as markers and hunting grounds as areas on a GoogleMap, and finds the ground
 * that contains a given point. On construction it registers a DiarySelteRiaFeedObserver on both
 * view model lists, so any change schedules a redraw. Each redraw clears the map and rebuilds
 * everything from the current lists. The view model and context are held weakly, so once they are
 * collected, redraws only clear the map and lookups return null.
 */
package de.melledor.spo.hunting.diary.helpers

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.PolyUtil

import de.melledor.spo.hunting.diary.helpers.binders.DiaryHuntingMapBinder
import de.melledor.spo.hunting.diary.map.markers.DiaryMarkerFactory
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundPinModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundDrawer
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings

import java.lang.ref.WeakReference

class DiarySelteRiaManager(
    viewModel: DiarySelteRiaViewModel,
    private val groundSettings: HuntingGroundAreaSettings,
    private val googleMap: GoogleMap,
    callback: DiaryHuntingMapBinder.Callback?,
    context: Context,
    private val globalSettings: IGlobalSettings
) {
    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * Weak references keep the manager from holding the view model or context alive. The
     * registered observers still reference the manager.
     */
    private val viewModelRef = WeakReference(viewModel)
    private val contextRef = WeakReference(context)
    val callbackRef = WeakReference<DiaryHuntingMapBinder.Callback?>(callback)

    var selectedMarker: Marker? = null
    /**
     * A value of 1 means a redraw is already posted; DiarySelteRiaFeedObserver sets and
     * clears it.
     */
    var redrawState = STATE_IDLE

    init {
        viewModelRef.get()?.diaryEntries?.addOnListChangedCallback(DiarySelteRiaFeedObserver<IDiaryEntryModel>(this))
        viewModelRef.get()?.selteRia?.addOnListChangedCallback(DiarySelteRiaFeedObserver<HuntingGroundModel>(this))

        // The first draw runs immediately rather than waiting for the first list change.
        redrawMap()
    }

    fun redrawMap() {
        // The map is cleared before the reference checks, so a collected context or view model
        // leaves an empty map.
        googleMap.clear()

        val context = contextRef.get() ?: return
        val markerFactory = DiaryMarkerFactory(context)
        val viewModel = viewModelRef.get() ?: return

        viewModel.diaryEntries.forEach {
            // Entries without a map position are skipped. Each placed marker carries its entry as
            // its tag.
            if (it.mapLatLng != null) {
                val option = markerFactory.createMarkerOptions(
                    DiaryHuntingGroundPinModel(it),
                    globalSettings.appLanguage.locale
                )
                val marker = googleMap.addMarker(option)
                marker?.setTag(it)
            }
        }

        viewModel.selteRia.forEach {
            HuntingGroundDrawer.createArea(
                it.sortedPoints,
                groundSettings.areaSettings,
                groundSettings.pointSettings,
                groundSettings.lineSettings,
                googleMap
            )
        }
    }

    fun findGroundAt(point: LatLng): HuntingGroundModel? {
        viewModelRef.get()?.selteRia?.forEach {
            // The points are copied into plain LatLng lists, and grounds with no points are
            // skipped. The first ground whose polygon contains the point, tested geodesically, is
            // returned.
            val coordinates = it.sortedPoints.map { point -> LatLng(point.latitude, point.longitude) }
            if (coordinates.isNotEmpty()) {
                if (PolyUtil.containsLocation(point, coordinates, true)) {
                    return it
                }
            }
        }
        return null
    }
}

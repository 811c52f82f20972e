/*
 * Fills a Google map for the dashboard in one pass during construction: it clears the map, adds a
 * marker for every diary entry that has a map position, then draws each hunting ground as a filled
 * area that cannot be edited. The binder keeps no handles to what it drew, so a new bind means
 * constructing a new binder, which clears the map again.
 */
package de.melledor.spo.hunting.dashboard.helpers

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

import de.melledor.spo.hunting.diary.map.markers.DiaryMarkerFactory
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundPinModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundDrawer
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings

class DashboardDiaryHuntingGroundBinder(
        context: Context,
        private val googleMap: GoogleMap,
        private val feed: List<IDiaryEntryModel>,
        private val groundsFeed: List<HuntingGroundModel>,
        private val globalSettings: IGlobalSettings)
{
    /**
     * One style set, built once and shared by every ground drawn below.
     */
    private val areaSettings = HuntingGroundSettingsFactory.createSettings(
            HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingFilled,
            context)

    init
    {
        // Clearing first stops markers and areas from an earlier bind from staying on the map.
        googleMap.clear()

        var marker: Marker?
        val markerFactory = DiaryMarkerFactory(context)

        // Add diary pins for entries that have a map position
        feed.forEach {
            if (it.mapLatLng != null)
            {
                val diaryPin = DiaryHuntingGroundPinModel(it)
                val markerOptions = markerFactory.createMarkerOptions(diaryPin, globalSettings.appLanguage.locale)
                marker = googleMap.addMarker(markerOptions)
                // addMarker can return null, and then the entry is not tagged; otherwise the entry
                // becomes the marker's tag.
                marker?.setTag(it)
            }
        }

        // Draw the hunting ground areas
        groundsFeed.forEach {
            HuntingGroundDrawer.createArea(it.sortedPoints, areaSettings.areaSettings, areaSettings.pointSettings, areaSettings.lineSettings, googleMap)
        }
    }
}

/*
 * Connects a Google map to a DiarySelteRiaViewModel so that hunting grounds are drawn filled and
 * cannot be edited. The map mode follows the view model's mode, and clicks select the ground under
 * them. A DiarySelteRiaManager is built from the map, the view model and the callback. The
 * inherited marker and map click streams pass each position to groundsManager.findGroundAt, and
 * any hit goes to viewModel.selectCommand. Those subscriptions are disposed through the inherited
 * disposeBag. Listeners set straight on the map clear the selection and show or hide marker info
 * windows.
 */
package de.melledor.spo.hunting.diary.helpers.binders

import android.content.Context
import androidx.databinding.Observable
import com.google.android.gms.maps.GoogleMap
import de.melledor.spo.hunting.diary.helpers.DiarySelteRiaManager
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.map.binders.MapBinder

class DiaryHuntingMapBinder(context: Context,
                            googleMap: GoogleMap,
                            viewModel: DiarySelteRiaViewModel,
                            callback: Callback,
                            globalSettings: IGlobalSettings) : MapBinder(googleMap, viewModel) {

    interface Callback {
        fun onEntrySelected(entry: IDiaryEntryModel)
        fun onSelectionCleared()
    }

    val groundsManager: DiarySelteRiaManager

    init {
        val mode = HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingFilled
        val areaSettings = HuntingGroundSettingsFactory.createSettings(mode, context)

        groundsManager = DiarySelteRiaManager(
                viewModel,
                areaSettings,
                googleMap,
                callback,
                context,
                globalSettings
        )

        // The callback ignores propertyId, so every change notification from mode applies the
        // current mode to the map again.
        viewModel.mode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                settings.applyMapMode(viewModel.mode.get())
            }
        })

        // The property callback fires only on later changes, so the starting mode is applied once
        // here.
        settings.applyMapMode(viewModel.mode.get())

        markerClickObservable
                .subscribe(
                        { clickedMarker ->
                            val selected = groundsManager.findGroundAt(clickedMarker.position)
                            // Markers with no ground at their position are ignored, and the
                            // current selection stays as it is.
                            if (selected != null)
                                viewModel.selectCommand.execute(selected)
                        }
                )
                .addToDisposeBag(disposeBag)

        mapClickObservable
                .subscribe(
                        { clickedPoint ->
                            val selected = groundsManager.findGroundAt(clickedPoint)
                            if (selected != null)
                                viewModel.selectCommand.execute(selected)
                        }
                )
                .addToDisposeBag(disposeBag)

        // Any tap on the bare map reports a cleared selection to the callback.
        googleMap.setOnMapClickListener {
            callback.onSelectionCleared()
        }

        // Clicking the selected marker again hides its info window and clears the selection
        googleMap.setOnMarkerClickListener { marker ->
            if (groundsManager.selectedMarker == marker) {
                marker.hideInfoWindow()
                groundsManager.selectedMarker = null
            } else {
                marker.showInfoWindow()
                groundsManager.selectedMarker = marker
            }

            // Returning true consumes the click, which stops the map's default marker handling so
            // the info window is shown or hidden only by the toggle above.
            return@setOnMarkerClickListener true
        }
    }
}

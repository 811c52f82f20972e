/*
 * Builds the map binder for drawing a new hunting ground outline. It loads the settings for the
 * editable, filled hunting-ground style, creates the map area and a HuntingCreatingAreaManager
 * that works with it, and connects an editor binder so map gestures reach the view model. It also
 * keeps the map's display mode in step with the view model's mode property.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.binders

import android.content.Context
import androidx.databinding.Observable
import com.google.android.gms.maps.GoogleMap
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingCreatingAreaManager
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingMapArea
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapCreateAreaViewModel
import de.melledor.spo.hunting.shared.helpers.map.binders.MapBinder

class HuntingGroundMapCreateAreaBinder(
    googleMap: GoogleMap,
    mapViewModel: HuntingGroundMapCreateAreaViewModel,
    context : Context
) : MapBinder(googleMap, mapViewModel) {


    init {

        val keyMode = HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithEditingFilled
        // This local `settings` shadows the inherited MapBinder `settings`; the later calls use
        // `this@HuntingGroundMapCreateAreaBinder` to reach the inherited one.
        val settings = HuntingGroundSettingsFactory.createSettings(keyMode,context);
        val areaSettings = settings.areaSettings
        val lineSettings = settings.lineSettings
        val pointSettings = settings.pointSettings

        val area = HuntingMapArea(googleMap, areaSettings, pointSettings, lineSettings)

        HuntingCreatingAreaManager(
            mapViewModel,
            googleMap,
            areaSettings,
            pointSettings,
            lineSettings,
            area
        )

        // The editor binder gets this binder as its map event provider; adding it to disposeBag
        // ends its subscriptions when this binder is disposed.
        HuntingGroundAreaEditorBinder(this, mapViewModel)
            .addToDisposeBag(disposeBag)


        val mapMode = mapViewModel.mode
        // Each change to the view model's mode is reapplied to the map settings.
        mapMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                this@HuntingGroundMapCreateAreaBinder.settings.applyMapMode(mapMode.get())
            }
        })

        // The current mode is applied once at setup, because the callback fires only on later
        // changes.
        this@HuntingGroundMapCreateAreaBinder.settings.applyMapMode(mapMode.get())
        this@HuntingGroundMapCreateAreaBinder.settings.applyMapMode(mapMode.get())
    }

}

/*
 * Sets up the map for editing a hunting ground or one of its no-go areas. Depending on the view
 * model's screen mode, it draws the surrounding shapes read-only and builds one editable area,
 * which bindCreatingArea connects to a HuntingCreatingAreaManager and an editor binder for map
 * gestures. Settings come from settingsFor, which needs the context to still be alive. After
 * setup, the camera is fitted to the ground outline after a short delay, and the ground's points
 * of interest are drawn.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.binders

import android.content.Context
import android.os.Handler
import androidx.databinding.Observable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingCreatingAreaManager
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundDrawer
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingMapArea
import de.melledor.spo.hunting.selteria.presentation.helpers.MapPointSettings
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel
import de.melledor.spo.hunting.shared.helpers.map.binders.MapBinder
import java.lang.ref.WeakReference

class HuntingGroundMapEditAreaBinder(
    googleMap: GoogleMap,
    viewModel: HuntingGroundMapEditAreaViewModel,
    context : Context
) : MapBinder(googleMap, viewModel) {

    /**
     * Keeps the view model as a property so that bindCreatingArea and zoomToFit can reach it after
     * init.
     */
    private val viewModel3 = viewModel;
    /**
     * Held weakly; settingsFor throws once the context has been collected.
     */
    private val contextRef = WeakReference(context)
    /**
     * Padding in pixels around the fitted bounds in zoomToFit.
     */
    private val mapPadding = 100


    init {

        val mapMode = viewModel.mode
        // Keeps the map display mode in step with the view model; the call below applies the
        // starting mode, since the callback fires only on changes.
        mapMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                settings.applyMapMode(mapMode.get())
            }
        })

        settings.applyMapMode(mapMode.get())

        when(viewModel.screenMode){
           // New no-go area: the ground outline is drawn unfilled and the existing no-go areas
           // filled, all read-only. A fresh, empty editable area is then created and bound, even
           // when no hunting ground is loaded.
           EditAreaScreenMode.NewNoGoArea -> {

               val huntingGround = viewModel.huntingGround

               if (huntingGround != null) {
                   val areas = huntingGround.areas

                   val settings1 = settingsFor(HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingUnfilled);
                   drawArea(huntingGround.sortedPoints, settings1, googleMap);


                   for (area in areas){

                       val settings2 = settingsFor(HuntingGroundAreaSettings.SettingsMode.NoGoAreaWithoutEditingFilled);
                       drawArea(area.sortedPoints,settings2,  googleMap)
                   }
               }

               val mode = HuntingGroundAreaSettings.SettingsMode.NoGoAreaWithEditingFilled;
               val noGoSettings = settingsFor(mode);
               val areaSettings = noGoSettings.areaSettings;
               val pointSettings = noGoSettings.pointSettings;
               val lineSettings  =noGoSettings.lineSettings;

               val noGoArea = HuntingMapArea(googleMap, areaSettings, pointSettings, lineSettings)

               bindCreatingArea(noGoArea, noGoSettings)


           };

           // Editing a no-go area: the selected area is filtered out of the read-only set, so it
           // is not drawn twice. It appears only as the editable area built from viewModel.points.
           // Without a hunting ground, nothing is drawn or bound.
           EditAreaScreenMode.EditNoGoArea -> {

               val huntingGround = viewModel.huntingGround

               if (huntingGround != null) {
                   val oldNoGoAreas = huntingGround.areas
                   val noGoAreas =  ArrayList(oldNoGoAreas.filter { it.id != viewModel.selectedAreaId })

                   val settings1 = settingsFor(HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingUnfilled)
                   drawArea(huntingGround.sortedPoints, settings1, googleMap)


                   for (area in noGoAreas){


                       val settings2 = settingsFor(HuntingGroundAreaSettings.SettingsMode.NoGoAreaWithoutEditingFilled);
                       drawArea(area.sortedPoints, settings2, googleMap)
                   }

                   // Создаем Creating Area.
                   val settings3 = settingsFor(HuntingGroundAreaSettings.SettingsMode.NoGoAreaWithEditingFilled)

                   // The editable shape comes from the view model's working points, not from the
                   // stored area.
                   val area = drawArea(viewModel.points, settings3, googleMap)
                   bindCreatingArea(area, settings3)
               }
          };

          // Editing the hunting ground: its outline becomes the editable area, and every no-go
          // area is drawn read-only on top.
          EditAreaScreenMode.EditHuntingGround -> {

              val huntingGround = viewModel.huntingGround

              if (huntingGround != null) {
                 val mode = HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithEditingFilled;
                 val noGoSettings = settingsFor(mode);

                 val area = drawArea(huntingGround.sortedPoints, noGoSettings, googleMap )
                 bindCreatingArea(area, noGoSettings)

                 huntingGround.areas.forEach {


                     val settings1 = settingsFor(HuntingGroundAreaSettings.SettingsMode.NoGoAreaWithoutEditingFilled)
                     drawArea(it.sortedPoints, settings1, googleMap)
                 }
              }
           }

           else -> {}
        }

        // TODO - Magic Constant
        Handler().postDelayed({ zoomToFit() }, 500);


        // Points of interest are drawn only when the hunting ground and its pois are present; this
        // uses the constructor's context directly.
        viewModel3.huntingGround?.pois?.let {


            val settings = MapPointSettings(
                visible = true
            )

            HuntingGroundDrawer.drawPois(it, settings, context, googleMap)
        }


    }

    /**
     * Connects an editable area to a HuntingCreatingAreaManager and to an editor binder that
     * receives this binder's map events. The editor binder's subscriptions go into disposeBag, so
     * they end when this binder is disposed.
     */
    private fun bindCreatingArea(area: HuntingMapArea, settings: HuntingGroundAreaSettings) {


        val model = viewModel3
        val area1 = area
        val settings4 = settings.areaSettings
        val map = googleMap
        val insigns = settings.lineSettings
        val pointSettings = settings.pointSettings

        HuntingCreatingAreaManager(model, map, settings4, pointSettings, insigns,area1)
        HuntingGroundAreaEditorBinder(this, viewModel3).addToDisposeBag(disposeBag)
    }

    /**
     * Moves the camera so that every outline point of the hunting ground is in view, with
     * mapPadding pixels around the edges. No-go areas and POIs are not included in the bounds.
     */
    fun zoomToFit(){

       // Without outline points there is nothing to fit, and build() would throw.
       if (viewModel3.huntingGround?.sortedPoints.isNullOrEmpty()) return
       val boundsBuilder = LatLngBounds.builder()

        // Each include call widens the bounds. For example, points at (50.0, 8.0) and (50.2, 8.3)
        // give a box from 50.0/8.0 to 50.2/8.3.
        viewModel3.huntingGround
            ?.sortedPoints
            ?.map { LatLng(it.latitude,it.longitude) }
            ?.forEach { boundsBuilder.include(it) }


        val bounds = boundsBuilder.build();
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, mapPadding)
        googleMap.moveCamera(cameraUpdate)
    }

    /**
     * Builds the settings for the given mode from the weakly held context. When the context is
     * gone, it throws UninitializedPropertyAccessException instead of returning null.
     */
    private fun settingsFor(mode: HuntingGroundAreaSettings.SettingsMode) : HuntingGroundAreaSettings {

        val settings = contextRef.get()?.let { HuntingGroundSettingsFactory.createSettings(mode, it ) };
        if(settings == null)
            throw UninitializedPropertyAccessException("lateinit property settings has not been initialized")

        return settings;

    }

    companion object {

        /**
         * Kept in the companion because it uses no binder state. It returns the HuntingMapArea so
         * callers can pass it on to bindCreatingArea.
         */
        fun drawArea(

            sourcePoints : List<HuntingGroundAreaPoint>,
            settings : HuntingGroundAreaSettings,
            googleMap: GoogleMap
        ) : HuntingMapArea {
            val areaSettings = settings.areaSettings;
            return HuntingGroundDrawer.createArea(sourcePoints, areaSettings, settings.pointSettings, settings.lineSettings, googleMap)
        }
    }

    /**
     * Left empty, so enabling tracking mode does not move the camera on this screen.
     */
    override fun zoomToLocationWhenTrackingModeEnabled() {

    }
}

/*
 * Connects a hunting-ground detail view model to a Google map: it draws the ground's boundary, its
 * no-go areas, filtered POI markers, diary-entry markers and an optional heat map of cached user
 * locations. The constructor builds a HuntingDetailsMapManager, subscribes to the map event
 * streams inherited from MapBinder and registers property callbacks on the view model. Every
 * handler reads the `manager` property at event time, because a change of `ground` clears the map
 * and replaces the manager with a fresh one. All subscriptions go into the inherited dispose bag.
 * POI drags that end outside the boundary go through a confirmation dialog instead of updating the
 * POI directly.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.binders

import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import android.content.Context
import android.graphics.Color

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.HeatmapTileProvider

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection
import de.melledor.spo.hunting.selteria.domain.models.consts.mapToMapFilters
import de.melledor.spo.hunting.selteria.presentation.adapters.PoiMarkerWindowAdapter
import de.melledor.spo.hunting.selteria.presentation.helpers.DiaryEntryMarkerData
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingDetailsMapManager
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundDrawer
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundSettingsFactory
import de.melledor.spo.hunting.selteria.presentation.helpers.MapDiaryEntrySettings
import de.melledor.spo.hunting.selteria.presentation.helpers.MapPoiSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.MapPointSettings
import de.melledor.spo.hunting.selteria.presentation.helpers.MarkersGenerator
import de.melledor.spo.hunting.selteria.presentation.helpers.OnMarkerInfoWindowClickedCallback
import de.melledor.spo.hunting.selteria.presentation.helpers.OnPoiMarkerDraggedCallback
import de.melledor.spo.hunting.selteria.presentation.helpers.PoiMarkerData
import de.melledor.spo.hunting.selteria.presentation.models.UpdatePoiMarkerLocationModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.NewPoiLocationInfo
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IUserLocationCache
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.helpers.map.binders.MapBinder
import de.melledor.spo.hunting.R

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

class HuntingGroundDetailsMapBinder(
    googleMap: GoogleMap,
    private val viewModel: HuntingGroundDetailsMapViewModel,
    private val context: Context,
    val callback: OnMarkerInfoWindowClickedCallback?,
    private val cache: IUserLocationCache,
    private val globalSettings: IGlobalSettings
) : MapBinder(googleMap, viewModel), OnPoiMarkerDraggedCallback {

    /**
     * Padding in pixels around the boundary when the camera is fitted to it in zoomToArea.
     */
    private val BOUNDS_PADDING = 100
    /**
     * Holds the drawn map objects for the current ground. It is replaced whenever `ground`
     * changes, so code must read this property when it needs it and must not keep an earlier
     * instance.
     */
    lateinit var manager: HuntingDetailsMapManager

    init {
        manager = HuntingDetailsMapManager(
            viewModel,
            googleMap,
            HuntingGroundSettingsFactory.createSettings(
                HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingUnfilled,
                context
            ),
            HuntingGroundSettingsFactory.createSettings(
                HuntingGroundAreaSettings.SettingsMode.NoGoAreaWithoutEditingFilled,
                context
            )
        )

        // Map mode changes made later are applied to the map settings as they happen. The call
        // right after this applies the mode that is already set, because the callback fires only
        // on change.
        viewModel.mode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) =
                settings.applyMapMode(viewModel.mode.get())
        })
        settings.applyMapMode(viewModel.mode.get())

        // MAP
        mapClickObservable.subscribe { clickedPoint ->
            viewModel.selectedPoi.setFieldValue(null)
            // first area of the hunting ground that contains the clicked point
            val clickedArea = manager.viewModelReference.get()?.ground?.get()?.areas?.firstOrNull { area ->
                PolyUtil.containsLocation(
                    clickedPoint,
                    area.sortedPoints.map { LatLng(it.latitude, it.longitude) },
                    true
                )
            }
            // A tap that falls inside one of the ground's areas passes that area to
            // addAreaCommand. Taps outside every area do nothing beyond clearing the selected POI.
            clickedArea?.let {
                viewModel.addAreaCommand.execute(it)
            }
        }.addToDisposeBag(disposeBag)
        // A long press creates a POI only inside the ground's boundary polygon. An empty or
        // missing polygon yields an empty list, which contains no point, so nothing is created.
        // The screen position is passed along with the coordinate.
        mapLongClickObservable.subscribe { latLng ->
            val mapManager = manager
            val areaPoints = mapManager.huntingMapArea.polygon?.points ?: emptyList()
            // Uses non-geodesic edges here (false), while the tap handler above tests areas with
            // geodesic edges (true).
            if (PolyUtil.containsLocation(latLng, areaPoints, false)) {
                mapManager.viewModelReference.get()?.newPoiCommand?.execute(
                    NewPoiLocationInfo(latLng, mapManager.googleMap.projection.toScreenLocation(latLng))
                )
            }
        }.addToDisposeBag(disposeBag)
        // The emitted camera value is cut to an Int and passed to the view model's wind direction
        // update.
        cameraBearingObservable.subscribe { zoom ->
            viewModel.updateWindDirection(zoom.toInt())
        }.addToDisposeBag(disposeBag)

        // POI
        markerClickObservable.subscribe { marker ->
            (marker.tag as? PoiMarkerData)?.let { viewModel.selectedPoi.setFieldValue(it) }

            // Tapping the marker that is already selected toggles it off: the info window is
            // hidden and the selection is cleared in both the manager and the view model. This
            // undoes the selectedPoi set just above for POI markers.
            val mapManager = manager
            if (mapManager.selectedMarker == marker) {
                marker.hideInfoWindow()
                mapManager.selectedMarker = null
                mapManager.viewModelReference.get()?.selectedPoi?.set(null)
            } else {
                // Only POI and diary markers open an info window, but any tapped marker becomes
                // the selected one.
                if (marker.tag is PoiMarkerData || marker.tag is DiaryEntryMarkerData) {
                    marker.showInfoWindow()
                }
                mapManager.selectedMarker = marker
            }
        }.addToDisposeBag(disposeBag)

        // At drag end a POI marker is matched to its view model by id. If it lands inside the
        // boundary, the POI is updated with the new coordinates. If it lands outside, the user is
        // asked through onPoiMarkerDragged. If no POI matches or its model is null, nothing
        // happens.
        markerDragEndObservable.subscribe { marker ->
            val mapManager = manager
            (marker.tag as? PoiMarkerData)?.let { markerData ->
                val poi = mapManager.viewModelReference.get()?.pois?.firstOrNull {
                    it.id.get() == markerData.poiId
                }
                val currentLocation = marker.position
                val activeArea = mapManager.huntingMapArea.polygon?.points ?: emptyList()

                if (poi != null) {
                    if (PolyUtil.containsLocation(currentLocation, activeArea, false)) {
                        poi.model?.let {
                            val newItem = it.copy(
                                location = GeoPointModel(
                                    marker.position.latitude,
                                    marker.position.longitude
                                )
                            )
                            mapManager.viewModelReference.get()?.updatePoiCommand?.execute(newItem)
                        }
                    } else {
                        poi.model?.let {
                            // The stored model location is still the pre-drag position, so it is
                            // kept as oldLocation for the dialog to restore on cancel.
                            val oldPositionLatLng = LatLng(it.location.latitude, it.location.longitude)
                            val poiId = it.id
                            val markerId = marker.id
                            val markerUpdateModel = UpdatePoiMarkerLocationModel(
                                poiId = poiId,
                                markerId = markerId,
                                oldLocation = oldPositionLatLng,
                                newLocation = marker.position
                            )

                            onPoiMarkerDragged(markerUpdateModel)
                        }
                    }
                }
            }
        }.addToDisposeBag(disposeBag)

        // Info windows are rendered by PoiMarkerWindowAdapter in the app's language locale. Their
        // clicks are routed through a TaggedCallbackRelay tagged 0 with this binder.
        googleMap.setInfoWindowAdapter(PoiMarkerWindowAdapter(context, globalSettings.appLanguage.locale))
        googleMap.setOnInfoWindowClickListener(TaggedCallbackRelay(0, this))

        reloadEditingArea()
        viewModel.ground.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // When the ground changes, every map object is cleared and a new manager is built
                // with the same settings modes. The old manager's marker and area lists would
                // otherwise point at objects that are gone. The camera is not refitted on this
                // path.
                googleMap.clear()

                manager = HuntingDetailsMapManager(
                    viewModel,
                    googleMap,
                    HuntingGroundSettingsFactory.createSettings(
                        HuntingGroundAreaSettings.SettingsMode.HuntingGroundWithoutEditingUnfilled,
                        context
                    ),
                    HuntingGroundSettingsFactory.createSettings(
                        HuntingGroundAreaSettings.SettingsMode.NoGoAreaWithoutEditingFilled,
                        context
                    )
                )

                reloadEditingArea()
            }
        })

        // The camera is fitted to the boundary only once, at construction, and only if a ground is
        // already set.
        viewModel.ground.get()?.let {
            zoomToArea()
        }
    }

    private fun zoomToArea() {
        // Returns early when there is no polygon or it has no points, because
        // LatLngBounds.Builder.build() throws if nothing was included.
        if (manager.huntingMapArea.polygon?.points.isNullOrEmpty()) return
        val bounds = LatLngBounds.Builder()
        manager.huntingMapArea.polygon?.points?.forEach { point ->
            bounds.include(point)
        }
        val update = CameraUpdateFactory.newLatLngBounds(bounds.build(), BOUNDS_PADDING)
        googleMap.moveCamera(update)
    }

    /**
     * Redraws everything through the current manager, then shows or removes the heat map. The heat
     * map points are loaded on the io scheduler and added on the main thread.
     */
    fun reloadMap() {
        manager.clear()
        reloadEditingArea()

        if (viewModel.activeLayers.get()?.contains(HuntingGroundLayerMode.HeatMap) == true) {
            // With no period set, LastYear is used. The cutoff is now minus the period's days, and
            // only locations strictly after it are kept.
            val layerPeriod = viewModel.layerPeriod.get() ?: HuntingGroundLayerPeriod.LastYear
            val dateTime = DateTime.now().minusDays(layerPeriod.days)
            Single
                .create<List<LatLng>> { e -> loadHeatmapData(dateTime, e) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { points ->
                    val mapManager = manager
                    // The previous overlay is removed first, so repeated reloads do not stack heat
                    // maps. After an empty result, no overlay remains.
                    mapManager.heatMapOverlay?.remove()
                    // HeatmapTileProvider rejects an empty data list, so an overlay is built only
                    // when points exist.
                    if (points.isNotEmpty()) {
                        // Intensities blend from blue at 0.02 through green at 0.2 to red at 0.5
                        // and above, sampled into a 256-entry colour map.
                        val gradient = Gradient(
                            intArrayOf(Color.rgb(0, 122, 255), Color.rgb(76, 217, 100), Color.rgb(255, 59, 48)),
                            floatArrayOf(0.02f, 0.2f, 0.5f),
                            256
                        )
                        val provider = HeatmapTileProvider.Builder()
                            .opacity(1.0)
                            .radius(50)
                            .gradient(gradient)
                            .data(points)
                            .build()
                        val options = TileOverlayOptions().tileProvider(provider)
                        mapManager.heatMapOverlay = mapManager.googleMap.addTileOverlay(options)
                    }
                }
                .addToDisposeBag(disposeBag)
        } else {
            manager.heatMapOverlay?.remove()
        }
    }

    /**
     * Keeps the cached locations whose huntingGroundId equals the current ground's id and whose
     * date is after the cutoff. Each one becomes a LatLng, and the whole list is emitted as a
     * single success.
     */
    private fun loadHeatmapData(dateTime: DateTime, emitter: SingleEmitter<List<LatLng>>) =
        emitter.onSuccess(cache.getLocations()
            .filter { it.huntingGroundId == viewModel.ground.get()?.id }
            .filter { it.date.isAfter(dateTime) }
            .map { LatLng(it.latitude, it.longitude) })

    fun refresh() {}

    /**
     * Draws in a fixed order: boundary points, then the boundary polygon, then no-go areas, POI
     * markers and diary markers, each gated by the ground's map filters. The polygon is read back
     * by the long-press, drag and zoom code, so it must be drawn here before those run. It adds
     * objects without removing any, so callers clear the map or the manager first.
     */
    fun reloadEditingArea() {
        val huntingMapArea = manager.huntingMapArea

        // Each boundary point is added with index -1.
        manager.viewModelReference.get()?.ground?.get()?.sortedPoints?.forEach { point ->
            huntingMapArea.pointsManager.addPoint(point, huntingMapArea.googleMap, -1)
        }

        huntingMapArea.drawPolygon()

        val mapFilterProvider = viewModel.filterProvider
        val editingArea = viewModel.ground.get()

        // The no-go filter is looked up by ground id. When it is on, every area of the ground is
        // drawn with the no-go settings and tracked in noGoAreas.
        if (editingArea != null && mapFilterProvider.getFilters(editingArea.id).filters.contains(MapFilter.NoGoAreas)) {
            val noGoManager = manager
            noGoManager.viewModelReference.get()?.ground?.get()?.areas?.forEach { area ->
                val noGoSettings = noGoManager.noGoAreaSettings
                noGoManager.noGoAreas.add(
                    HuntingGroundDrawer.createArea(
                        area.sortedPoints,
                        noGoSettings.areaSettings,
                        noGoSettings.pointSettings,
                        noGoSettings.lineSettings,
                        noGoManager.googleMap
                    )
                )
            }
        }

        // POIs whose category passes the hunting ground's map filters
        val pois = ObservableArrayList<HuntingGroundPoiViewModel>()
        viewModel.ground.get()?.let { huntingGround ->
            val huntingGroundMapFilters = mapFilterProvider.getFilters(huntingGround.id).filters
            // A POI is drawn only if its category maps to a filter that is enabled for this
            // ground.
            pois.addAll(viewModel.pois.filter {
                huntingGroundMapFilters.contains(it.category.get()?.mapToMapFilters())
            })
        }

        pois.forEach { poi ->
            val poiManager = manager
            // Marker titles are shown only when the permissions allow editing markers.
            val showTitles = viewModel.permissions.canEditMarkers.getBooleanValue()
            // Sixteen viewing directions share eight icons: each direction uses the icon of the
            // one before it clockwise, so NNE shows the N icon and WSW the SW icon. A POI without
            // a direction gets the none icon.
            val iconResId = when (poi.model.viewingDirection) {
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
            // Categories not listed here fall back to the generic "others" icon.
            val layeredIconResId = when (poi.model.category) {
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
            // The direction icon and the category icon are combined into one layered marker
            // bitmap.
            val comboMarkerIcon = MarkersGenerator(context).createLayeredMarker(
                iconResId,
                layeredIconResId
            )
            val poiSettings = MapPoiSettings(
                poi.model,
                showTitles,
                true,
                comboMarkerIcon
            )
            // The marker is drawn flat, so it lies on the map surface instead of always facing the
            // camera.
            val markerOptions = poiSettings.position.toMarkerOptions(poiSettings.pointSettings).apply {
                flat(true)
            }

            // The marker is tracked in poiMarkers and tagged with its marker data. The click and
            // drag handlers recognise POI markers only through that tag. If addMarker returns
            // null, nothing is tracked.
            googleMap.addMarker(markerOptions)
                ?.apply {
                    poiManager.poiMarkers.add(this)
                    tag = poiSettings.markerData
                }
        }

        viewModel.ground.get()?.let {
            // Diary markers appear only when the DiaryEntries filter is on, and they are drawn
            // from filteredDiaryEntries rather than all entries.
            if (mapFilterProvider.getFilters(it.id).filters.contains(MapFilter.DiaryEntries)) {
                viewModel.filteredDiaryEntries.forEach { diaryEntry ->
                    val icon = MarkersGenerator(context).createMarker(
                        when (diaryEntry.type) {
                            DiaryEntryType.Kill -> R.drawable.ic_diary_marker_kill
                            DiaryEntryType.Shot -> R.drawable.ic_diary_marker_shot
                            DiaryEntryType.Sighting -> R.drawable.ic_diary_marker_sighting
                            DiaryEntryType.Shooting -> R.drawable.ic_diary_marker_shooting
                            DiaryEntryType.Fallen -> R.drawable.ic_diary_marker_fallen
                            else -> R.drawable.ic_diary_marker_other
                        }
                    )
                    val mapPointSettings = MapDiaryEntrySettings(diaryEntry, icon)
                    val diaryManager = manager
                    // Entries whose settings have no position produce no marker options and are
                    // skipped.
                    val markerOptions = mapPointSettings.position?.toMarkerOptions(mapPointSettings.pointSettings)

                    markerOptions
                        ?.let { options -> googleMap.addMarker(options) }
                        ?.apply {
                            diaryManager.diaryMarkers.add(this)
                            tag = mapPointSettings.markerData
                        }
                }
            }
        }
    }

    /**
     * Copies the point settings onto new options, one setter for each setting, placed at this
     * coordinate.
     */
    private fun LatLng.toMarkerOptions(mapPointSettings: MapPointSettings): MarkerOptions {
        val options = MarkerOptions().position(LatLng(latitude, longitude))
        options.draggable(mapPointSettings.draggable)
        options.title(mapPointSettings.title)
        options.snippet(mapPointSettings.snippet)
        options.visible(mapPointSettings.visible)
        options.icon(mapPointSettings.icon)
        options.anchor(mapPointSettings.anchorX, mapPointSettings.anchorY)
        return options
    }

    /**
     * Asks about a POI dropped outside the boundary. Cancel and dismiss both hand the update to
     * resetPoiMarkerPosition, which receives the old location. Confirm removes the dragged marker
     * and passes the POI to the view model's delete command.
     */
    fun onPoiMarkerDragged(poiUpdate: UpdatePoiMarkerLocationModel) {
        ConfirmationLargeTitleDialog(
            context,
            true,
            true
        ).apply {
            setTitle(R.string.hunting_ground_location_title)
            setMessage(R.string.hunting_ground_location_message)
            setIcon(R.drawable.ic_dialog_location_large)
            setButtons(R.string.hunting_ground_save, R.string.cancel, object : ConfirmationLargeTitleDialog.OnResultListener {
                override fun onCancel() {
                    manager.resetPoiMarkerPosition(poiUpdate)
                }

                override fun onConfirm() {
                    val mapManager = manager
                    // removes the dragged marker from the map before handing its POI to the view model
                    val draggedMarker = mapManager.poiMarkers.firstOrNull { it.id == poiUpdate.markerId }
                    if (draggedMarker != null) {
                        draggedMarker.remove()
                        mapManager.poiMarkers.remove(draggedMarker)
                    }
                    mapManager.viewModelReference.get()?.let { mapViewModel ->
                        mapViewModel.pois
                            .firstOrNull { it.id.get() == poiUpdate.poiId }
                            ?.let {
                                // deleteSelectedPoiCommand receives only Unit, so the POI is made
                                // the selected one right before the command runs. If no POI
                                // matches the id, nothing is deleted.
                                mapViewModel.selectedPoi.set(PoiMarkerData(it.model.id, it.model.category))
                                mapViewModel.deleteSelectedPoiCommand.execute(Unit)
                            }
                    }
                }

                override fun onDismiss() {
                    manager.resetPoiMarkerPosition(poiUpdate)
                }
            })
        }
            .show()
    }
}

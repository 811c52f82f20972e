/*
 * Backs the map tab of a hunting ground's detail screen: it shows the ground's outline, areas,
 * POIs, diary positions, wind arrow and optional live-position, geofencing and heat-map layers.
 * The ground, POI list, diary feed, permissions and load/add-POI commands are taken from the root
 * tab view model, so both screens work on one ground. setLayerMode edits the activeLayers set in
 * place and then drives trackingModeCommand. Callbacks on trackingMode, activeLayers and ground
 * keep the layers, the geofence sheet and the wind arrow in step. Hub service events rebuild the
 * ground model with changed areas or outline and emit on mapChanges so the map redraws.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper
import de.melledor.spo.hunting.selteria.presentation.helpers.PoiMarkerData
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapDiaryEntriesFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.MapFilter
import de.melledor.spo.hunting.selteria.presentation.models.consts.NewPoiLocationInfo
import de.melledor.spo.hunting.selteria.presentation.models.consts.paramName
import de.melledor.spo.hunting.selteria.storage.IHuntingGroundMapFilterProvider
import de.melledor.spo.hunting.shared.api.services.ApiLocationService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaHeatMapProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.exceptions.LocationProviderException
import de.melledor.spo.hunting.shared.extensions.onValueChanged
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.extensions.subscribeSafe
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.models.map.FiltersState
import de.melledor.spo.hunting.shared.models.map.TrackingMode
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class HuntingGroundDetailsMapViewModel constructor(
    rootViewModel: HuntingGroundEntryTabsViewModel,
    azimuthProvider: IAzimuthProvider,
    rxLocation: RxLocation,
    val filterProvider: IHuntingGroundMapFilterProvider,
    locationProvider: ILocationProvider,
    globalSettings: IGlobalSettings,
    val geofencingProvider: ISelteRiaGeofencingProvider,
    private val heatmapProvider: ISelteRiaHeatMapProvider,
    apiLocationService: ApiLocationService,
    private val selteRiaService: ISelteRiaService,
    private val diaryService: IDiaryService,
    analyticsProvider: IAnalyticsProvider,
    private val poiHubService: IPoiHubService,
    private val areaHubService: IAreaHubService,
    private val groundInfoHubService: IHuntingGroundInfoHubService
) : MapViewModelAbstract(
    azimuthProvider,
    rxLocation,
    locationProvider,
    analyticsProvider,
    globalSettings
), IHuntingGroundLayerHandler {

    /**
     * Held as the interface type; windDirectionCommand reads it through `this.` so it uses this
     * property and not the constructor parameter of the same name.
     */
    private val apiLocationService: IApiLocationService = apiLocationService

    /**
     * These are read from the root view model once, when this view model is built.
     */
    val ground: ObservableField<HuntingGroundModel?> = rootViewModel.ground
    val pois: DiffObservableList<HuntingGroundPoiViewModel> = rootViewModel.pois
    val diaryFeed: ObservableArrayList<HuntingGroundDiaryModel> = rootViewModel.userDiaryFeed
    val permissions: HuntingGroundPermissionHelper = rootViewModel.permissions

    /**
     * Echo commands: each emits its input unchanged, so executing one only signals subscribers to
     * its results.
     */
    val addAreaCommand = RxCommand<HuntingGroundAreaModel, HuntingGroundAreaModel> { input -> Single.just(input) }
        .also { disposables.add(it) }
    val updateAreaCommand = RxCommand<Unit, Unit> { Single.just(Unit) }
        .also { disposables.add(it) }
    val removeAreaCommand = RxCommand<Unit, Unit> { Single.just(Unit) }
        .also { disposables.add(it) }
    val sheetState: ObservableField<BottomSheetMenuState> = ObservableField(BottomSheetMenuState.Hidden)
    val newPoiCommand = RxCommand<NewPoiLocationInfo, NewPoiLocationInfo> { input -> Single.just(input) }
        .also { disposables.add(it) }
    val loadCommand = rootViewModel.loadCommand
    /**
     * Needs a loaded ground (the `!!` throws otherwise). After the service returns the updated
     * ground, the POI with the input's id is linked to every entry in the diary feed of the ground
     * as it was before the call. Each link is fire-and-forget. The command emits the input, not
     * the updated ground. If no POI with that id comes back, nothing is linked.
     */
    val updatePoiCommand = RxCommand<HuntingGroundPoiModel, HuntingGroundPoiModel> { input ->
        val groundModel = ground.get()!!
        selteRiaService.addPoi(groundModel, input).map { updatedGround: HuntingGroundModel ->
            //Link POI with diary entry
            val linkedPoi = updatedGround.pois.find { poiModel -> poiModel.id == input.id }
            linkedPoi?.let {
                groundModel.diaryFeed
                    .forEach { entry ->
                        diaryService.linkHuntingGroundPoi(entry.id, it)
                            .subscribeAndForget()
                    }
            }
            input
        }
    }.also { disposables.add(it) }

    val addPoiCommand = rootViewModel.addPoiCommand
    /**
     * Always fails, with the requested mode wrapped in the error. setLayerMode runs it when a
     * layer that needs location is enabled without permission or location services.
     */
    val layerModeCommand = RxCommand<HuntingGroundLayerMode, Unit> { mode ->
        Single.error<Unit>(LocationProviderException(LayerModeException(mode)))
    }
    /**
     * The set is changed in place, which raises no property change, so every caller that edits it
     * calls notifyChange itself.
     */
    val activeLayers: ObservableField<MutableSet<HuntingGroundLayerMode>> = ObservableField(HashSet())
    val geoSheetState: ObservableField<BottomSheetMenuState> = ObservableField(BottomSheetMenuState.Hidden)
    val layerPeriod: ObservableField<HuntingGroundLayerPeriod> =
        ObservableField(HuntingGroundLayerPeriod.LastYear)
    val windDirection = ObservableField(0f)
    val windArrowVisible: ObservableBoolean = ObservableBoolean()
    /**
     * Adds or removes the geofence for the current ground right away and emits Unit. With no
     * ground loaded it does nothing but still succeeds.
     */
    val geoFencingCommand = RxCommand<Boolean, Unit> { enabled: Boolean ->
        ground.get()?.let { groundModel ->
            if (enabled) {
                geofencingProvider.addGeofence(groundModel.id)
            } else {
                geofencingProvider.removeGeofence(groundModel.id)
            }
        }
        Single.just(Unit)
    }.also { disposables.add(it) }
    /**
     * Same pattern as geoFencingCommand, for loading or dropping the heat map of the current
     * ground.
     */
    val heatMapCommand = RxCommand<Boolean, Unit> { enabled: Boolean ->
        ground.get()?.let { groundModel ->
            if (enabled) {
                heatmapProvider.loadHeatMap(groundModel.id)
            } else {
                heatmapProvider.removeHeatMap(groundModel.id)
            }
        }
        Single.just(Unit)
    }.also { disposables.add(it) }
    private val refreshWindCommand = RxCommand<Unit, Unit> { Single.just(Unit) }
        .also { disposables.add(it) }

    /**
     * Turns the promise-based location lookup into a Single. Its result's current wind degree
     * feeds windDirection in the init block.
     */
    val windDirectionCommand = RxCommand<LatLng, LocationApiModel> { input ->
        this.apiLocationService.getLocationByCoordinates(input).promiseToSingle()
    }.also { disposables.add(it) }
    val selectedPoi: ObservableField<PoiMarkerData> = ObservableField()
    /**
     * Both a ground and a selected POI must be set when this runs. The init block clears
     * selectedPoi once a delete succeeds.
     */
    val deleteSelectedPoiCommand = RxCommand<Unit, HuntingGroundModel> {
        val groundModel = ground.get()!!
        val poi = selectedPoi.get()!!
        Single.just(poi.poiId).flatMap { _: Long ->
            selteRiaService.removePoi(groundModel, poi.poiId)
        }
    }.also { disposables.add(it) }

    val filtersState: ObservableField<FiltersState> = ObservableField(FiltersState.Defaults)

    /**
     * Private source for mapChanges; hide() stops subscribers from pushing values into it.
     */
    private val mapChangedSubject = PublishSubject.create<Unit>()

    val mapChanges: io.reactivex.Observable<Unit> = mapChangedSubject.hide()

    /**
     * Reads the filters stored for the current ground and mirrors their filter state. It fetches
     * wind and shows the arrow only when the WindDirection filter is on; otherwise it hides the
     * arrow. It returns early when no ground is loaded.
     */
    fun updateWindLayer() {
        val ground = ground.get() ?: return

        val groundFilters = filterProvider.getFilters(ground.id)

        this@HuntingGroundDetailsMapViewModel.filtersState.setFieldValue(groundFilters.filtersState)

        windArrowVisible.set(when {
            // Example: outline points (50, 8) and (52, 10) give the query point (51, 9). An
            // outline with no points averages to NaN for both coordinates.
            groundFilters.filters.contains(MapFilter.WindDirection) -> {
                // wind is fetched for the centre of the ground's outline
                windDirectionCommand.execute(
                    LatLng(
                        ground.sortedPoints.map { it.latitude }.average(),
                        ground.sortedPoints.map { it.longitude }.average()
                    )
                )
                true
            }
            else -> false
        })
    }

    val poiChanges: io.reactivex.Observable<Unit> = rootViewModel.poiChanges

    val settingsCommand = RxCommand<Unit, Unit> { Single.just(Unit) }.also { disposables.add(it) }

    /** Drops GeoFencing from the active layers when geofencing was turned off elsewhere. */
    val externalTurnOffGeofencingCommand = RxCommand<Unit, Unit> {
        // remove returns true only when the layer was present, so listeners are notified only on a
        // real change.
        if (activeLayers.get()?.remove(HuntingGroundLayerMode.GeoFencing) == true) {
            activeLayers.notifyChange()
        }
        Single.just(Unit)
    }.also { disposables.add(it) }

    /**
     * Recomputed on every read. Uses the first diary-entry filter stored for the ground, or All
     * when there is none or no ground. It keeps entries that have a shooter position and a date
     * strictly after the start date. When the filter has an end date, the entry's date must also
     * be before it. Entries with no date are always dropped.
     */
    val filteredDiaryEntries: ArrayList<HuntingGroundDiaryModel>
        get() {
            val groundModel = this.ground.getFieldValue()
            var filter: MapDiaryEntriesFilter = MapDiaryEntriesFilter.All
            if (groundModel != null) {
                val diaryEntriesFilter =
                    filterProvider.getFilters(groundModel.id).filters.filterIsInstance(
                        MapDiaryEntriesFilter::class.java
                    ).firstOrNull()
                if (diaryEntriesFilter != null) {
                    filter = diaryEntriesFilter
                }
            }


            return diaryFeed.filter { it.shooterLatLng != null }.filter { it.date?.isAfter(filter.startDate) == true }
                .filter { filter.endDate?.let { endDate -> it.date?.isBefore(endDate) } != false }
                .toCollection(ArrayList())
        }


    /**
     * Last wind degree from the API and last compass bearing. They let the arrow be rebuilt when
     * the tracking mode switches without a new fetch.
     */
    private var lastWindDirection: Float = 0F
    private var lastBearing: Int = 0

    init {
        headingLocked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Own entries are shown exactly when the heading is not locked.
                rootViewModel.showOwnEntries.setBooleanValue(!headingLocked.get())
            }
        })
        activeLayers.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The geofence sheet is shown whenever GeoFencing is in the active layers and
                // hidden otherwise. This is re-evaluated on each activeLayers notifyChange.
                geoSheetState.setFieldValue(
                    if (activeLayers.get()?.contains(HuntingGroundLayerMode.GeoFencing) == true) {
                        BottomSheetMenuState.Shown
                    } else {
                        BottomSheetMenuState.Hidden
                    }
                )
            }
        })
        // Keeps layers in step with the tracking mode. TrackingLocation adds LivePosition. Disable
        // clears LivePosition, GeoFencing and HeatMap and unloads the heat map. In FollowingHead
        // the arrow is turned by the last bearing; in any other mode it shows the raw wind.
        // Listeners of activeLayers are notified at the end of every change.
        trackingMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (trackingMode.get() == TrackingMode.TrackingLocation) {
                    activeLayers.get()?.add(HuntingGroundLayerMode.LivePosition)
                }

                if (trackingMode.get() == TrackingMode.Disable) {
                    activeLayers.get()?.remove(HuntingGroundLayerMode.LivePosition)
                    activeLayers.get()?.remove(HuntingGroundLayerMode.GeoFencing)
                    activeLayers.get()?.remove(HuntingGroundLayerMode.HeatMap)
                    heatMapCommand.execute(false)
                }

                if (trackingMode.get() == TrackingMode.FollowingHead) {
                    updateWindDirection(lastBearing)
                } else {
                    windDirection.set(lastWindDirection)
                }
                activeLayers.notifyChange()
            }
        })

        // A successful delete clears the selection, so the marker detail no longer points at a
        // removed POI.
        deleteSelectedPoiCommand.results.subscribe {
            selectedPoi.set(null)
        }.addToDisposeBag(disposables)

        windDirectionCommand.results.subscribe {
            val direction = it.weather.current.wind.degree.toFloat()

            lastWindDirection = direction
            windDirection.set(direction)
        }.addToDisposeBag(disposables)

        // The bearing is always stored, but it only moves the arrow in FollowingHead mode.
        azimuthChanges.subscribeSafe {
            lastBearing = it
            if (trackingMode.get() == TrackingMode.FollowingHead) {
                updateWindDirection(it)
            }
        }.addToDisposeBag(disposables)


        // An added area is applied only when a ground is loaded and the area is not already in its
        // list (by equality). The ground is then replaced by a copy with the longer list, and a
        // map change is emitted.
        areaHubService.onAreaAdded.subscribe {
            this.ground.getFieldValue()?.let { model ->
                (model.areas ?: emptyList()).let { areas ->
                    if (!areas.contains(it)) {
                        val list = ArrayList(this.ground.getFieldValue()?.areas ?: emptyList())
                        list.add(it)
                        this.ground.setFieldValue(this.ground.getFieldValue()?.copy(areas = list))
                        mapChangedSubject.onNext(Unit)
                    }
                }
            }
        }.addToDisposeBag(disposables)

        // Removes the area whose id matches the event. A change is emitted even when no area
        // matched. With no ground loaded the field stays null.
        areaHubService.onAreaDeleted.subscribe {
            val list = ArrayList(this.ground.getFieldValue()?.areas ?: emptyList())
            list.find { areaModel -> areaModel.id == it }?.let { list.remove(it) }
            this.ground.setFieldValue(this.ground.getFieldValue()?.copy(areas = list))

            mapChangedSubject.onNext(Unit)
        }.addToDisposeBag(disposables)

        // Replaces the area with the same id, or just adds it when none exists. The updated area
        // ends up last in the list.
        areaHubService.onAreaUpdated.subscribe {
            val list = ArrayList(this.ground.getFieldValue()?.areas ?: emptyList())
            list.find { areaModel -> areaModel.id == it.id }?.let { list.remove(it) } //remove old
            list.add(it) //add new
            this.ground.setFieldValue(this.ground.getFieldValue()?.copy(areas = list))

            mapChangedSubject.onNext(Unit)
        }.addToDisposeBag(disposables)

        // A locked ground sends its new outline points, which replace the current ones.
        groundInfoHubService.onGroundLocked().subscribe {
            this.ground.setFieldValue(this.ground.getFieldValue()?.copy(points = it))

            mapChangedSubject.onNext(Unit)
        }.addToDisposeBag(disposables)


        // On each new ground, the wind layer is refreshed. If location is permitted and enabled,
        // geofencing and heat-map layers are restored when their providers already list this
        // ground's id, and tracking is switched to TrackingLocation. Both fields are then notified
        // so their callbacks run even if nothing was added.
        ground.onValueChanged {

            updateWindLayer()

            if (locationProvider.hasPermission() && locationProvider.isLocationEnabled()) {
                val geofence = geofencingProvider.geofences
                val geofenceModel = geofence.find { it == (this.ground.get()?.id) }
                if (geofenceModel != null) {
                    activeLayers.get()?.add(HuntingGroundLayerMode.GeoFencing)
                    trackingModeCommand.execute(TrackingMode.TrackingLocation)
                }

                val heatMap = heatmapProvider.heatMapPoints
                val heatMapModel = heatMap.find { it == (this.ground.get()?.id) }
                if (heatMapModel != null) {
                    activeLayers.get()?.add(HuntingGroundLayerMode.HeatMap)
                    trackingModeCommand.execute(TrackingMode.TrackingLocation)
                }
            }
            activeLayers.notifyChange()
            trackingMode.notifyChange()
        }
    }

    /**
     * Sets the arrow to the last wind degree plus the bearing, with no wrap to 0–360. Example:
     * wind 350 and bearing 30 give 380. windDirection starts at 0f, so the null branch is only
     * reached if it has been set to null.
     */
    fun updateWindDirection(newBearing: Int) {
        return windDirection.get()?.let { windDirection.set(lastWindDirection + newBearing) } ?: Unit
    }

    /**
     * Enabling any layer other than HeatMap without location permission or location services
     * leaves the set unchanged. It notifies, so toggles redraw from the unchanged set, and runs
     * the failing layerModeCommand. Enabling a layer that is already active, or disabling one that
     * is not, returns with no notification.
     */
    override fun setLayerMode(mode: HuntingGroundLayerMode, enabled: Boolean) {
        with(activeLayers) {

            if (enabled && (!locationProvider.hasPermission() || !locationProvider.isLocationEnabled()) && mode != HuntingGroundLayerMode.HeatMap) {
                notifyChange()
                layerModeCommand.execute(mode)
                return
            } else if (enabled) {
                if (get()?.contains(mode) == false) {
                    get()?.add(mode)
                } else {
                    return
                }
            } else {
                if (get()?.contains(mode) == true) {
                    get()?.remove(mode)
                } else {
                    return
                }
            }

            // LivePosition sets tracking to TrackingLocation or Disable. GeoFencing and HeatMap
            // notify, run their commands, and change tracking only when enabled. Any other mode
            // returns after the set was edited, without notifying or changing tracking.
            val trackingModeLocal = when (mode) {
                HuntingGroundLayerMode.LivePosition -> {
                    analyticsProvider.trackEventWithParams(HuntingGroundEvent.LivePosition)
                    if (enabled) TrackingMode.TrackingLocation else TrackingMode.Disable
                }
                HuntingGroundLayerMode.GeoFencing -> {
                    analyticsProvider.trackEventWithParams(HuntingGroundEvent.GeoFencing)
                    notifyChange()
                    geoFencingCommand.execute(enabled)
                    if (enabled) {
                        TrackingMode.TrackingLocation
                    } else return
                }

                HuntingGroundLayerMode.HeatMap -> {
                    notifyChange()
                    heatMapCommand.execute(enabled)
                    if (enabled) {
                        TrackingMode.TrackingLocation
                    } else return
                }

                else -> return
            }

            trackingModeCommand.execute(trackingModeLocal)
        }
    }

    /**
     * Records the period with its parameter name, stores it for binding, then runs
     * layerPeriodCommand so subscribers can reload for the new period.
     */
    override fun setLayerPeriod(period: HuntingGroundLayerPeriod) {
        analyticsProvider.trackEventWithParams(HuntingGroundEvent.HeatMap(period.paramName))
        this.layerPeriod.set(period)
        layerPeriodCommand.execute(period)
    }


    /**
     * Declared after the init block, so it is initialised after it. Nothing in the init block uses
     * it.
     */
    val layerPeriodCommand = RxCommand<HuntingGroundLayerPeriod, HuntingGroundLayerPeriod>
    { input: HuntingGroundLayerPeriod ->
        Single.just(input)
    }.also { disposables.add(it) }
}

/*
 * Abstract map view model that keeps map type, bottom sheet, tracking mode, bearing and camera
 * state in observable fields, which RxCommands change. The commands only change fields. The side
 * effects come from init: a change callback on locationActive starts or stops the location updates
 * that feed cameraChanges, the azimuth provider feeds azimuthChanges and bearing, and the saved
 * map mode is loaded and saved again. Every command and subscription goes into the shared
 * disposables, so dispose() stops them all.
 */
package de.melledor.spo.hunting.shared.viewmodels

import android.location.Location
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.extensions.subscribeWith
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.models.map.MapMode
import de.melledor.spo.hunting.shared.models.map.TrackingMode
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider
import de.melledor.spo.hunting.shared.viewmodels.interfaces.IMapModeManager
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

abstract class MapViewModelAbstract(
        private val azimuthProvider: IAzimuthProvider,
        private val rxLocation: RxLocation,
        internal val locationProvider: ILocationProvider,
        internal val analyticsProvider: IAnalyticsProvider,
        private val globalSettings: IGlobalSettings
) : BaseViewModel(), IMapModeManager {

    /**
     * Emits its input unchanged; the subscription at the end of init saves each result to
     * globalSettings.mapMode.
     */
    override val modeCommand =
            RxCommand<MapMode, MapMode>(
                    fun(map: MapMode): Single<MapMode> {
                        return Single.just(map)
                    }
            )

    override val mode = ObservableField(MapMode.Satellite)

    /**
     * The lambda reads bottomSheetState and bottomSheetCommand, which are declared further down;
     * this works because it runs only on execute, after construction.
     */
    val toggleCommand =
            RxCommand<Unit, Unit>(
                    fun(param: Unit): Single<Unit> {
                        // While the sheet is not Hidden, the tap goes to the sheet and the map
                        // type stays as it is. For example, with the sheet Shown it only sets
                        // headingLocked to true.
                        if (bottomSheetState.get() != BottomSheetMenuState.Hidden) {
                            bottomSheetCommand.execute(Unit)
                            return Single.just(Unit)
                        }

                        // Cycles Normal to Satellite to Topography and back to Normal; a null mode
                        // falls to else and is left unchanged.
                        when (mode.get()) {
                            MapMode.Normal ->
                                mode.set(MapMode.Satellite)
                            MapMode.Satellite ->
                                mode.set(MapMode.Topography)
                            MapMode.Topography ->
                                mode.set(MapMode.Normal)
                            else -> {}
                        }
                        return Single.just(Unit)
                    }
            )

    val headingLocked = ObservableBoolean(false)

    /**
     * Zoom used for each camera position built from a location; subclasses may override it, and
     * the default is 18.
     */
    protected open fun zoom(): Float = defaultZoom

    val bottomSheetCommand =
            RxCommand<Unit, Unit>(
                    fun(param: Unit): Single<Unit> {
                        // Hidden opens the sheet and unlocks heading, while a run in Shown keeps
                        // it Shown and only locks heading; no branch here returns the sheet to
                        // Hidden.
                        when (bottomSheetState.get()) {
                            BottomSheetMenuState.Hidden -> {
                                bottomSheetState.set(BottomSheetMenuState.Shown)
                                headingLocked.set(false)
                            }
                            BottomSheetMenuState.Shown -> headingLocked.set(true)
                            else -> {}
                        }
                        return Single.just(Unit)
                    }
            )

    val bottomSheetState = ObservableField(BottomSheetMenuState.Hidden)

    /**
     * Degrees from azimuthChanges; the value is 360 until the first azimuth arrives.
     */
    val bearing = ObservableField(360)

    val locationActive = ObservableBoolean(false)

    val trackingMode = ObservableField(TrackingMode.TrackingLocation)

    val centerCommand =
            RxCommand<Unit, Unit>(
                    fun(param: Unit): Single<Unit> {
                        // Cycles Disable, TrackingLocation, FollowingHead. ObservableBoolean
                        // notifies only when the value actually changes, so TrackingLocation to
                        // FollowingHead (true to true) keeps the running location subscription,
                        // while entering or leaving Disable starts or stops it.
                        when (trackingMode.get()) {
                            TrackingMode.Disable -> {
                                trackingMode.set(TrackingMode.TrackingLocation)
                                locationActive.set(true)
                            }
                            TrackingMode.TrackingLocation -> {
                                trackingMode.set(TrackingMode.FollowingHead)
                                locationActive.set(true)
                            }
                            TrackingMode.FollowingHead -> {
                                trackingMode.set(TrackingMode.Disable)
                                locationActive.set(false)
                            }
                            else -> {}
                        }
                        return Single.just(Unit)
                    }
            )

    val trackingModeCommand =
            RxCommand<TrackingMode, Unit>(
                    fun(mode: TrackingMode): Single<Unit> {
                        // Sets the mode directly and leaves locationActive alone, so unlike
                        // centerCommand it neither starts nor stops location updates.
                        trackingMode.set(mode)
                        return Single.just(Unit)
                    }
            )

    private val defaultZoom = 18f

    private val azimuthSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * hide() stops callers from pushing values, and share() runs one upstream subscription for all
     * subscribers. Since init subscribes for bearing, later subscribers get only new values, not
     * the subject's latest one.
     */
    val azimuthChanges = azimuthSubject.hide().share()

    private var locationDisposable: Disposable? = null

    private val cameraSubject: BehaviorSubject<CameraPosition> = BehaviorSubject.create()
    /**
     * Nothing inside subscribes, so the first outside subscriber receives the latest camera
     * position held by the BehaviorSubject.
     */
    val cameraChanges = cameraSubject.hide().share()

    init {
        disposables.add(modeCommand)
        disposables.add(toggleCommand)
        disposables.add(bottomSheetCommand)
        disposables.add(centerCommand)
        disposables.add(trackingModeCommand)

        azimuthProvider.addToDisposeBag(disposables)

        // toInt drops any fraction before the value reaches bearing.
        azimuthProvider.azimuth
                .subscribeWith { azimuthSubject.onNext(it.toInt()) }
                .addToDisposeBag(disposables)

        locationActive.addOnPropertyChangedCallback(
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(p0: Observable?, p1: Int) {
                        // Disposing the previous subscription first keeps at most one stream of
                        // location updates running.
                        locationDisposable?.dispose()
                        if (locationActive.get()) {
                            // Interval of 2 ms with balanced power priority; each fix becomes a
                            // camera target at its latitude and longitude with zoom().
                            locationDisposable = rxLocation.location()
                                    .updates(
                                            LocationRequest.create()
                                                    .apply { setInterval(2L) }
                                                    .setPriority(
                                                            LocationRequest
                                                                    .PRIORITY_BALANCED_POWER_ACCURACY
                                                    )
                                    )
                                    .subscribeWith { location: Location ->
                                        cameraSubject.onNext(
                                                CameraPosition.builder()
                                                        .target(
                                                                LatLng(
                                                                        location.latitude,
                                                                        location.longitude
                                                                )
                                                        )
                                                        .zoom(zoom())
                                                        .build()
                                        )
                                    }.also { it.addToDisposeBag(disposables) }
                        }
                    }
                }
        )

        azimuthChanges.subscribeWith { bearing.set(it) }.addToDisposeBag(disposables)

        // Restores the saved map type over the Satellite default; it bypasses modeCommand, so it
        // is not saved again.
        mode.set(globalSettings.mapMode)

        modeCommand.results
                .subscribe {
                    globalSettings.mapMode = it
                }
                .addToDisposeBag(disposables)
    }
}

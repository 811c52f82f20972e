/*
 * Connects a GoogleMap to a MapViewModelAbstract and republishes map gestures as RxJava streams.
 * The constructor registers listeners that push clicks, camera moves, drags and shape clicks into
 * PublishSubjects. It then applies the view model's current tracking mode and applies it again on
 * every change to that field. Tracking subscriptions go to trackingLocationDisposeBag, which every
 * mode switch except FollowingHead clears; dispose() ends both bags.
 */
package de.melledor.spo.hunting.shared.helpers.map.binders

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.helpers.binders.MarkerClickHandler
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.subscribeMaybe
import de.melledor.spo.hunting.shared.extensions.subscribeObservable
import de.melledor.spo.hunting.shared.helpers.map.GoogleMapSettings
import de.melledor.spo.hunting.shared.interfaces.IMapEventProvider
import de.melledor.spo.hunting.shared.models.map.TrackingMode
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class MapBinder(val googleMap: GoogleMap, private val viewModel: MapViewModelAbstract) : Disposable, IMapEventProvider {
    protected val settings = GoogleMapSettings(googleMap)
    /**
     * Holds the subscriptions tied to the current tracking mode. Mode switches call clear() rather
     * than dispose() on it, so the bag stays usable for the next mode.
     */
    private val trackingLocationDisposeBag = CompositeDisposable()
    protected val disposeBag = CompositeDisposable()

    //region ---Subject Getters---
    protected val markerDragSubject: PublishSubject<Marker> = PublishSubject.create()
    /**
     * Each event has a subject for emitting and a hide()-wrapped observable for subscribers, so
     * consumers cannot push events themselves. The drag subjects are protected, while the other
     * subjects are public because MapEventForwarder emits into them.
     */
    val markerDragObservable = markerDragSubject.hide()
    val mapClickSubject: PublishSubject<LatLng> = PublishSubject.create()
    val mapClickObservable = mapClickSubject.hide()
    val cameraBearingSubject: PublishSubject<Float> = PublishSubject.create()
    val cameraBearingObservable = cameraBearingSubject.hide()
    val mapLongClickSubject: PublishSubject<LatLng> = PublishSubject.create()
    val mapLongClickObservable = mapLongClickSubject.hide()
    val polygonClickSubject: PublishSubject<Polygon> = PublishSubject.create()
    val polygonClickObservable = polygonClickSubject.hide()
    val polylineClickSubject: PublishSubject<Polyline> = PublishSubject.create()
    val polylineClickObservable = polylineClickSubject.hide()
    val markerClickSubject: PublishSubject<Marker> = PublishSubject.create()
    val markerClickObservable = markerClickSubject.hide()
    protected val markerDragEndSubject: PublishSubject<Marker> = PublishSubject.create()
    val markerDragEndObservable = markerDragEndSubject.hide()
    protected val markerDragStartSubject: PublishSubject<Marker> = PublishSubject.create()
    val markerDragStartObservable = markerDragStartSubject.hide()
    //endregion

    init {
        googleMap.setOnMapClickListener { mapClickSubject.onNext(it) }
        // Each listener type gets its own MapEventForwarder, and each one only forwards into this
        // binder's subjects.
        googleMap.setOnCameraMoveListener(MapEventForwarder(this))
        googleMap.setOnMapLongClickListener(MapEventForwarder(this))
        googleMap.setOnPolygonClickListener(MapEventForwarder(this))
        googleMap.setOnMarkerClickListener(MarkerClickHandler(this, 1))
        googleMap.setOnPolylineClickListener(MapEventForwarder(this))
        googleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {
                markerDragSubject.onNext(marker)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                markerDragEndSubject.onNext(marker)
            }

            override fun onMarkerDragStart(marker: Marker) {
                markerDragStartSubject.onNext(marker)
            }
        })

        // The current value is applied first, because the callback below fires only on later
        // changes.
        onTrackingModeChanged(viewModel.trackingMode.getFieldValue())

        viewModel.trackingMode.let { field ->
            field.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // The field is read again on every notification, whatever propertyId it
                    // carries, so the latest mode is always the one applied.
                    val mode = field.get()
                    onTrackingModeChanged(mode)
                }
            })
        }
    }

    fun onTrackingModeChanged(mode: TrackingMode?) {
        when (mode) {
            // Clears any FollowingHead bearing subscription, turns the location layer on, then
            // centres on the first camera position from the view model.
            TrackingMode.TrackingLocation ->
                try {
                    trackingLocationDisposeBag.clear()
                    settings.applyTrackingMode(mode)
                    zoomToLocationWhenTrackingModeEnabled()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            TrackingMode.Disable -> {
                try {
                    trackingLocationDisposeBag.clear()
                    settings.applyTrackingMode(mode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Keeps target, zoom and tilt but turns the camera back to north-up, undoing any
                // bearing set while following the heading.
                val builder = CameraPosition.Builder(googleMap.cameraPosition)
                builder.bearing(0f)
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()))
            }
            TrackingMode.FollowingHead -> {
                // The location layer is left unchanged here; each azimuth value animates the
                // camera bearing.
                viewModel.azimuthChanges.subscribeObservable { azimuth ->
                    val builder = CameraPosition.Builder(googleMap.cameraPosition)
                    // Bearing is 360 minus the azimuth, so azimuth 90 gives bearing 270 and
                    // azimuth 0 gives 360, which equals north.
                    builder.bearing(360 - azimuth.toFloat())
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()))
                }.disposeWith(trackingLocationDisposeBag)
            }
            // A null mode acts like Disable for the bag and the location layer, but leaves the
            // camera bearing as it is.
            null -> {
                try {
                    trackingLocationDisposeBag.clear()
                    settings.applyTrackingMode(TrackingMode.Disable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    protected open fun zoomToLocationWhenTrackingModeEnabled() {
        // Only the first cameraChanges emission is used. The current bearing and tilt are kept
        // while target and zoom are replaced. The subscription lives in disposeBag, so a later
        // mode switch does not cancel a pending zoom.
        viewModel.cameraChanges
            .firstElement()
            .subscribeMaybe {
                val builder = CameraPosition.Builder(googleMap.cameraPosition)
                // A null target throws inside the subscriber instead of moving the camera.
                builder.target(it.target ?: throw NullPointerException("location must not be null."))
                builder.zoom(it.zoom)
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()))
            }.disposeWith(disposeBag)
    }

    /**
     * Reports disposed only once both bags are disposed.
     */
    override fun isDisposed(): Boolean = disposeBag.isDisposed && trackingLocationDisposeBag.isDisposed

    override fun dispose() {
        trackingLocationDisposeBag.dispose()
        disposeBag.dispose()
    }

    /**
     * The three IMapEventProvider streams are, in order, map clicks, marker drag starts and marker
     * clicks.
     */
    override fun observeEvents(): Observable<LatLng> {
        return mapClickObservable
    }

    override fun observeSecondaryEvents(): Observable<Marker> {
        return markerDragStartObservable
    }

    override fun observeTertiaryEvents(): Observable<Marker> {
        return markerClickObservable
    }
}

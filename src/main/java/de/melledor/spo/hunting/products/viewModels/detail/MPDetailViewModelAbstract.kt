/*
 * Base for detail view models that turns the device's last known location into a camera position.
 * startLocationUpdate fetches the last location once, builds a CameraPosition at the fixed zoom of
 * 18 and pushes it into a BehaviorSubject. Observers read it through `cameraPositions`, and the
 * subscription is tied to the inherited `disposables`.
 */
package de.melledor.spo.hunting.products.viewModels.detail

import android.annotation.SuppressLint

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSuccess
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.subjects.BehaviorSubject

abstract class MPDetailViewModelAbstract(private val rxLocation: RxLocation) : BaseViewModel() {

    protected val zoomLevel = 18f

    /**
     * A BehaviorSubject replays the latest position to new subscribers. `hide()` keeps callers
     * from casting back to the subject and emitting into it.
     */
    private val cameraSubject: BehaviorSubject<CameraPosition> = BehaviorSubject.create()
    val cameraPositions = cameraSubject.hide().share()

    /**
     * The lint check is suppressed, so the caller must hold location permission before calling
     * this.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdate() {
        rxLocation
                .location()
                .lastLocation()
                .subscribeSuccess {
                    cameraSubject.onNext(CameraPosition.Builder()
                            .target(LatLng(it.latitude, it.longitude))
                            .zoom(zoomLevel)
                            .build())
                }
                .addToDisposeBag(disposables)

    }
}

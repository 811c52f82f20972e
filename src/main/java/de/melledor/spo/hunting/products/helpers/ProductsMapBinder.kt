/*
 * Turns the map's my-location layer on or off, and does nothing at all unless both fine and coarse
 * location permissions are granted. Enabling subscribes to the first camera position from the view
 * model, moves the camera there later and starts location updates. The subscription lives in a
 * shared bag that disabling clears and dispose ends for good.
 */
package de.melledor.spo.hunting.products.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.RemoteException

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException

import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.products.viewModels.detail.MPDetailViewModelAbstract
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel
import de.melledor.spo.hunting.shared.extensions.subscribeSuccess
import de.melledor.spo.hunting.shared.helpers.MapHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * defines Behavior of the Location GPS location flow of the Map instance
 * @param map GoogleMaps map instance
 * @param viewModel MPProductEditViewModel
 * @param context Context
 */
class ProductsMapBinder(
    val googleMap: GoogleMap,
    viewModel: MPProductEditViewModel,
    private val context: Context
)
    : Disposable {

    /**
     * Stored as the abstract detail view model type, since only cameraPositions and
     * startLocationUpdate are used here.
     */
    private val viewModel: MPDetailViewModelAbstract = viewModel
    private val disposeBag = CompositeDisposable()

    fun setLocationEnabled(enabled: Boolean) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.isMyLocationEnabled = enabled

            googleMap.uiSettings?.apply {
                // The built-in my-location button stays hidden even while the location layer is
                // enabled.
                isMyLocationButtonEnabled = false
            }

            if (enabled) {
                // firstElement takes a single position, so the camera moves only once per enabling
                // call.
                viewModel.cameraPositions.firstElement().subscribeSuccess { movePosition ->
                    MapHelper.moveCameraLater(googleMap, emptyList(), movePosition.target)
                }.addToDisposeBag(disposeBag)
                viewModel.startLocationUpdate()
            } else {
              // clear cancels pending subscriptions but keeps the bag usable for a later enable,
              // unlike dispose.
              disposeBag.clear()
            }
        }
    }

    override fun isDisposed(): Boolean = disposeBag.isDisposed

    override fun dispose() {
        disposeBag.dispose()
    }
}

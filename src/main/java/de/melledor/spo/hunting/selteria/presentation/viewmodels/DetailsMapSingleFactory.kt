/*
 * Turns one command parameter into a Single for the details map view model, and the branch number
 * fixed at construction picks the behaviour. Most branches read the view model's selected ground
 * or POI, call one of its services or providers, and return that Single. A few branches emit a
 * fixed value, never emit, or fail at once. The parameter is cast to the type its branch expects,
 * so a wrong type throws ClassCastException from apply itself rather than as a Single error.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.exceptions.ModelErrorException
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod
import de.melledor.spo.hunting.shared.exceptions.LocationProviderException
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/** Maps a command parameter of the details map view model to the single that serves it, one branch per command. */
class DetailsMapSingleFactory(private val viewModel: HuntingGroundDetailsMapViewModel, private val branch: Int) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        // Branch numbers not matched below, including negative ones, fall to else and are treated
        // as a layer period.
        when (branch) {
            0 -> {
                val huntingGroundAreaModel = o as HuntingGroundAreaModel
                // While location is not active the area is held back: Single.never never emits, so
                // later steps for this call do not run.
                if (viewModel.locationState.active.getBooleanValue()) {
                    return Single.just<HuntingGroundAreaModel>(huntingGroundAreaModel)
                } else {
                    return Single.never<HuntingGroundAreaModel>()
                }
            }
            1 -> {
                val latLng = o as LatLng
                // The geocoder's result is converted with the io scheduler and the main-thread
                // scheduler passed to promiseToSingle.
                return viewModel.geocoder.reverseGeocode(latLng).promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
            }
            2 -> {
                // This branch needs both a selected ground and a selected POI. If either is
                // missing, it returns a Single that fails with NullPointerException rather than
                // throwing.
                var single: Single<*>? = null
                val selectedGround = viewModel.selectedGround.getFieldValue()
                if (selectedGround != null) {
                    val selectedPoi = viewModel.selectedPoi.getFieldValue()
                    single = if (selectedPoi != null) {
                        viewModel.poiService.deletePoi(selectedPoi.poi).p(FunctionAdapter(11,
                                `HuntingGroundDetailsMapViewModel$deleteSelectedPoi$1$1$1`(viewModel, selectedGround, selectedPoi)))
                    } else {
                        Single.error<Any>(NullPointerException())
                    }
                }
                return single ?: Single.error<Any>(NullPointerException())
            }
            3 -> {
                // Single.create runs DetailsMapSingleSubscriber only on subscription, so the
                // bottom sheet toggles when subscribed, not when apply is called.
                return Single.create(DetailsMapSingleSubscriber(viewModel, 0))
            }
            4 -> {
                return Single.create(androidx.core.content.a_2(0))
            }
            5 -> {
                val huntingGroundPoiModel = o as HuntingGroundPoiModel
                var single: Single<*>? = null
                val selectedGround = viewModel.selectedGround.getFieldValue()
                // Without a selected ground the update is not attempted, and the Single fails with
                // ModelErrorException.
                if (selectedGround != null) {
                    single = viewModel.poiService.updatePoi(huntingGroundPoiModel).p(FunctionAdapter(12,
                            `HuntingGroundDetailsMapViewModel$updatePoiLocation$1$1`(viewModel, selectedGround)))
                }
                return single ?: Single.error<HuntingGroundPoiModel>(ModelErrorException())
            }
            6 -> {
                val huntingGroundLayerMode = o as HuntingGroundLayerMode
                // This branch never succeeds: it always fails with LocationProviderException
                // wrapping a LayerModeException that carries the requested mode.
                return Single.error<Any>(LocationProviderException(LayerModeException(huntingGroundLayerMode)))
            }
            7 -> {
                val isModeEnabled = o as Boolean
                // The flag is the current state, so true removes the geofence and false adds it.
                // For example, true with ground id 7 calls removeGeofence(7).
                val selectedGround = viewModel.selectedGround.get()
                if (selectedGround != null) {
                    val areaId = selectedGround.id
                    val modeAvailable: Single<Unit>? = if (isModeEnabled) {
                        viewModel.geofencingProvider.removeGeofence(areaId)
                    } else {
                        viewModel.geofencingProvider.addGeofence(areaId)
                    }
                    // If the provider returns null or no ground is selected, the branch falls back
                    // to Single.just(Unit), so missing state never makes it fail.
                    if (modeAvailable != null) {
                        return modeAvailable
                    }
                }
                return Single.just(Unit)
            }
            8 -> {
                val isModeEnabled = o as Boolean
                val selectedGround = viewModel.selectedGround.get()
                if (selectedGround != null) {
                    val areaId = selectedGround.id
                    // Same toggle as branch 7, applied to the heat map: true removes it and false
                    // loads it.
                    val modeAvailable: Single<Unit>? = if (isModeEnabled) {
                        viewModel.heatMapProvider.removeHeatMap(areaId)
                    } else {
                        viewModel.heatMapProvider.loadHeatMap(areaId)
                    }
                    if (modeAvailable != null) {
                        return modeAvailable
                    }
                }
                return Single.just(Unit)
            }
            9 -> {
                // On subscription, removes GeoFencing from the active layer modes.
                return Single.create(DetailsMapSingleSubscriber(viewModel, 1))
            }
            else -> {
                // Any other branch re-emits the given layer period unchanged.
                val huntingGroundLayerPeriod = o as HuntingGroundLayerPeriod
                return Single.just<HuntingGroundLayerPeriod>(huntingGroundLayerPeriod)
            }
        }
    }
}

/*
 * Performs one toggle on a map view model's observable fields when a Single is subscribed, chosen
 * by kind. Kind 0 cycles trackingMode, kind 1 flips bottomSheetState and any other kind inverts
 * headingLocked. Each branch writes its field and then emits Unit. Only the tracking branch can
 * fail, and only when the location provider reports location as disabled. MapViewModelFunction
 * creates this with kinds 3, 2 and 1.
 */
package de.melledor.spo.hunting.shared.viewmodels

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.exceptions.LocationProviderException
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import de.melledor.spo.hunting.shared.models.map.TrackingMode

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class MapViewModelSubscriber(private val viewModel: MapViewModelAbstract, private val kind: Int) :
    SingleOnSubscribe<Any> {
    override fun subscribe(singleEmitter: SingleEmitter<Any>) {
        when (kind) {
            0 -> {
                // The location check comes before any write, so on failure trackingMode is left
                // unchanged and the Single errors with a LocationProviderException.
                if (viewModel.locationProvider.isLocationEnabled()) {
                    val mode = viewModel.trackingMode.getFieldValue()

                    // Cycle to the next tracking mode
                    viewModel.trackingMode.set(
                        when (mode) {
                            TrackingMode.Disable -> TrackingMode.TrackingLocation
                            TrackingMode.TrackingLocation -> TrackingMode.FollowingHead
                            TrackingMode.FollowingHead -> TrackingMode.Disable
                            // An unset field restarts at Disable instead of advancing. For
                            // example, null becomes Disable, while Disable becomes
                            // TrackingLocation.
                            null -> TrackingMode.Disable
                        }
                    )

                    singleEmitter.onSuccess(Unit)
                } else {
                    singleEmitter.onError(LocationProviderException(IllegalArgumentException("No active provider")))
                }
            }

            1 -> {
                // Shown and Hidden swap with each other; any other state, including an unset one,
                // becomes Hidden.
                viewModel.bottomSheetState.set(
                    when (viewModel.bottomSheetState.getFieldValue()) {
                        BottomSheetMenuState.Shown -> BottomSheetMenuState.Hidden
                        BottomSheetMenuState.Hidden -> BottomSheetMenuState.Shown
                        else -> BottomSheetMenuState.Hidden
                    }
                )
                singleEmitter.onSuccess(Unit)
            }
            else -> {
                // Reads the current flag, negates it and writes it back; this branch never emits
                // an error.
                viewModel.headingLocked.set(viewModel.headingLocked.getBooleanValue().not())
                singleEmitter.onSuccess(Unit)
            }
        }
    }
}

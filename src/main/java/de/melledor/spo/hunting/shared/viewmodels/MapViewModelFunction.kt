/*
 * Turns a command parameter into a Single that changes map view model state when subscribed, with
 * the work chosen by the constructor's kind. Kind 0 and any kind outside 0 to 3 pass the
 * parameter, cast to MapMode or TrackingMode, to ViewModelStateSubscriber. Kinds 1 to 3 ignore the
 * parameter and pick a MapViewModelSubscriber toggle. Nothing runs until the returned Single is
 * subscribed.
 */
package de.melledor.spo.hunting.shared.viewmodels

import de.melledor.spo.hunting.shared.models.map.MapMode
import de.melledor.spo.hunting.shared.models.map.TrackingMode

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps a command parameter to a [Single] that updates the state of the map viewmodel
 */
class MapViewModelFunction(private val viewModel: MapViewModelAbstract, private val kind: Int) :
    Function<Any, Any> {
    override fun apply(mode: Any): Any {
        return when (kind) {
            // The cast runs inside apply, so a parameter that is not a MapMode throws
            // ClassCastException here, before any Single is created.
            0 -> Single.create(
                ViewModelStateSubscriber(
                    viewModel,
                    mode as MapMode,
                    0
                )
            )
            // Kinds 1, 2 and 3 map to subscriber kinds 2, 1 and 0. So kind 1 toggles
            // headingLocked, kind 2 toggles the bottom sheet and kind 3 cycles the tracking mode.
            1 -> Single.create(
                MapViewModelSubscriber(
                    viewModel,
                    2
                )
            )
            2 -> Single.create(
                MapViewModelSubscriber(
                    viewModel,
                    1
                )
            )
            3 -> Single.create(
                MapViewModelSubscriber(
                    viewModel,
                    0
                )
            )
            else -> Single.create(
                ViewModelStateSubscriber(
                    viewModel,
                    mode as TrackingMode,
                    1
                )
            )
        }
    }
}

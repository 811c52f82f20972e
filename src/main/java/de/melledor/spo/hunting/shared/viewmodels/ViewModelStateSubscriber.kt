/*
 * Writes one command parameter into a view model when subscribed, chosen by kind. Kind 0 sets the
 * map mode, kind 1 sets the tracking mode and any other kind replaces a sharing view model's
 * entry. The model and parameter are cast inside each branch, so a wrong pairing of kind and types
 * throws inside subscribe. Single.create delivers that exception as an error to the subscriber.
 */
package de.melledor.spo.hunting.shared.viewmodels

import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.models.map.MapMode
import de.melledor.spo.hunting.shared.models.map.TrackingMode
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ViewModelStateSubscriber(
    private val model: BaseViewModel,
    private val param: Any,
    private val kind: Int
) : SingleOnSubscribe<Any> {
    override fun subscribe(singleEmitter: SingleEmitter<Any>) {
        when (kind) {
            0 -> {
                (model as MapViewModelAbstract).let { vm ->
                    val mode = param as MapMode
                    // This when is exhaustive over MapMode, so adding a mode requires a matching
                    // analytics event branch here.
                    val event = when (mode) {
                        MapMode.Normal -> HuntingGroundEvent.MapModeDefault
                        MapMode.Satellite -> HuntingGroundEvent.MapModeSatellite
                        MapMode.Topography -> HuntingGroundEvent.MapModeTopography
                    }

                    // The event is tracked before the field changes. This branch emits the mode
                    // itself, while the other branches emit Unit.
                    vm.analyticsProvider.trackEvent(event)
                    vm.mode.setFieldValue(mode)
                    singleEmitter.onSuccess(mode)
                }
            }
            1 -> {
                (model as MapViewModelAbstract).let {
                    val trackingMode = param as TrackingMode
                    it.trackingMode.setFieldValue(trackingMode)
                    singleEmitter.onSuccess(Unit)
                }
            }
            else -> {
                // The generic argument is erased, so at runtime only the SharingBaseViewModel
                // class is checked, not its entry type.
                @Suppress("UNCHECKED_CAST")
                (model as SharingBaseViewModel<ISharingEntryModel>).let {
                    val entryModel = param as ISharingEntryModel
                    it.entry = entryModel
                    singleEmitter.onSuccess(Unit)
                }
            }
        }
    }
}

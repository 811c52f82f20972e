/*
 * Single bodies run at subscription for the details map view model. Branch 0 flips the bottom
 * sheet, and any other branch removes GeoFencing from the layer modes. Both then emit Unit.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class DetailsMapSingleSubscriber(private val viewModel: HuntingGroundDetailsMapViewModel, private val branch: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        if (branch == 0) {
            val state = viewModel.bottomSheetState.getFieldValue()
            // Only Hidden becomes Shown; Shown, any other state and a null value all become
            // Hidden.
            viewModel.bottomSheetState.set(if (state == BottomSheetMenuState.Hidden)
                BottomSheetMenuState.Shown
            else
                BottomSheetMenuState.Hidden)

            emitter.onSuccess(Unit)
            return
        }
        val state = viewModel.layerModes.get()
        if (state?.contains(HuntingGroundLayerMode.GeoFencing) == true) {
            state.remove(HuntingGroundLayerMode.GeoFencing)
            // Changing the set in place does not notify ObservableField observers, so notifyChange
            // is called. The call is skipped when nothing was removed.
            viewModel.layerModes.notifyChange()
        }
        emitter.onSuccess(Unit)
    }
}

/*
 * Runs as the body of a Single that clears the selected point of HuntingGroundAreaEditorViewModel
 * and emits it, failing with NullPointerException when nothing is selected. Mode 0 also removes
 * that point from the list and renumbers the rest; any other mode only clears the selection.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PointDeleteOnSubscribe(private val viewModel: HuntingGroundAreaEditorViewModel,
                             private val mode: Int) :
    SingleOnSubscribe<HuntingGroundAreaPoint> {
    override fun subscribe(emitter: SingleEmitter<HuntingGroundAreaPoint>) {
        when (mode) {
            0 -> {
                val ref = viewModel.selectedPoint::getFieldValue
                val ref2 = viewModel.points
                val ref3 = viewModel.loading::setBooleanValue
                val selectedPoint = ref()
                // The removed point and all points after it move one place down in order
                if (selectedPoint != null) {
                    // Example: orders 0,1,2,3 with the selected point at index 1 become 0,0,1,2,
                    // and after the removal below the list reads 0,1,2.
                    val index = ref2.indexOf(selectedPoint)
                    for (i in index until ref2.size) {
                        ref2[i].order -= 1
                    }
                }
                ref2.remove(ref())
                // Below three points the loading flag is cleared, matching the more-than-two check
                // PointReorderOnSubscribe makes before setting it.
                if (ref2.size < 3) {
                    ref3(false)
                }
                viewModel.selectedPoint.set(null)
                // The removal and the flag check run even when nothing was selected; only the
                // emission tells the two cases apart.
                selectedPoint?.let {
                    emitter.onSuccess(it)
                } ?: emitter.onError(NullPointerException())

            }
            else -> {
                val ref = viewModel.selectedPoint::getFieldValue
                val selectedPoint = ref()
                // Leaves the points and the loading flag untouched.
                viewModel.selectedPoint.setFieldValue(null)
                selectedPoint?.let {
                    emitter.onSuccess(it)
                } ?: emitter.onError(NullPointerException())
            }
        }
    }
}

/*
 * Runs one of two steps of the create-area screen inside a Single, chosen by branch. Branch 0
 * checks the drawn points and fails with NotEnoughPointsException when there are too few. Any
 * other branch flips the bottom sheet state and always succeeds.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.presentation.exceptions.NotEnoughPointsException
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class HuntingGroundCreateAreaEmitter(
    val createAreaViewModel: HuntingGroundMapCreateAreaViewModel,
    val branch: Int,
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (branch) {
            0 -> {
                // Three points is the least that passes; with two points the emitter fails with
                // NotEnoughPointsException(0).
                if (createAreaViewModel.points.size >= 3) {
                    val firstPoint = createAreaViewModel.points.firstOrNull { it.order == 0 }
                    // When the area is not valid, the point with order 0 is sent to
                    // deletePointCommand before success is emitted. If no point has order 0,
                    // nothing is deleted and the step still succeeds.
                    if (firstPoint != null && !createAreaViewModel.areaValid.getBooleanValue()) {
                        createAreaViewModel.deletePointCommand.send(firstPoint)
                    }
                    emitter.onSuccess(Unit)
                    return
                }
                emitter.onError(NotEnoughPointsException(0))
            }

            else -> {
                val field = createAreaViewModel.bottomSheetState2
                val state = field.getFieldValue()
                // Position of the current state in the view model's enum switch mapping
                val mapping = if (state == null) {
                    -1
                } else {
                    HuntingGroundMapCreateAreaViewModel.WhenMappings.`$EnumSwitchMapping$0`[state.ordinal]
                }
                // A mapping of 1 gives Hidden and 2 gives Shown. A null state (mapping -1) or any
                // other mapping falls back to Hidden.
                val newState = when (mapping) {
                    1 -> BottomSheetMenuState.Hidden
                    2 -> BottomSheetMenuState.Shown
                    else -> BottomSheetMenuState.Hidden
                }
                field.set(newState)
                emitter.onSuccess(Unit)
            }
        }
    }
}

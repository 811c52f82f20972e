/*
 * Runs one of two steps of the edit-area screen inside a Single, chosen by branch. Branch 0 swaps
 * the bottom sheet between Shown and Hidden and always succeeds. Any other branch validates the
 * points and fails with the first rule they break: too few points, or points outside the hunting
 * ground.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.presentation.exceptions.NotEnoughPointsException
import de.melledor.spo.hunting.selteria.presentation.exceptions.SomePointsOutsideAreaException
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class HuntingGroundEditAreaEmitter(
    val editAreaViewModel: HuntingGroundMapEditAreaViewModel,
    val branch: Int,
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (branch) {
            0 -> {
                val field = editAreaViewModel.bottomSheetState3
                val state = field.getFieldValue()
                // Position of the current state in the view model's enum switch mapping
                val mapping = if (state == null) {
                    -1
                } else {
                    when (state) {
                        BottomSheetMenuState.Shown -> 1
                        BottomSheetMenuState.Hidden -> 2
                        else -> 0
                    }
                }
                // Shown maps to 1 and so becomes Hidden, while Hidden maps to 2 and so becomes
                // Shown. A null state or any other state ends as Hidden.
                val newState = when (mapping) {
                    1 -> BottomSheetMenuState.Hidden
                    2 -> BottomSheetMenuState.Shown
                    else -> BottomSheetMenuState.Hidden
                }
                field.set(newState)
                emitter.onSuccess(Unit)
            }

            else -> {
                val error: RuntimeException
                // Two points give NotEnoughPointsException, and the ground check is never reached.
                // Three or more points move on to the inclusion check.
                if (editAreaViewModel.points.size < 3) {
                    error = NotEnoughPointsException()
                } else {
                    val huntingGroundModel = editAreaViewModel.huntingGround
                    // With no huntingGround, the check is skipped and the points count as inside.
                    // When a ground is set, pointsChecker must be non-null, or !! throws
                    // NullPointerException.
                    val pointsOutside = if (huntingGroundModel != null) {
                        !editAreaViewModel.pointsChecker!!.isIncluded(huntingGroundModel, editAreaViewModel.points)
                    } else {
                        false
                    }
                    if (!pointsOutside) {
                        emitter.onSuccess(Unit)
                        return
                    }
                    error = SomePointsOutsideAreaException()
                }
                emitter.onError(error)
            }
        }
    }
}

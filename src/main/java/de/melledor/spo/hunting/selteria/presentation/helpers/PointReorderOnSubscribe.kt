/*
 * Runs as the body of a Single that either puts a point into the editor's list in place of the one
 * sharing its order (mode 0) or handles a tap on a point (other modes), and emits the given point
 * in both cases.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PointReorderOnSubscribe(private val viewModel: HuntingGroundAreaEditorViewModel,
                              private val point: HuntingGroundAreaPoint,
                              private val mode: Int) :
    SingleOnSubscribe<HuntingGroundAreaPoint> {
    override fun subscribe(emitter: SingleEmitter<HuntingGroundAreaPoint>) {
        when (mode) {
            0 -> {
                val ref = viewModel.points
                // Replace the point that currently has the same order
                val replacedPoint = ref.find { it.order == point.order }
                ref.remove(replacedPoint)
                // Insertion uses order as the list index, so it assumes list position equals
                // order. Example: with orders 0,1,2, a point of order 1 replaces the old entry at
                // index 1. If no point has that order, nothing is removed and the list grows by
                // one.
                ref.add(point.order, point)
                emitter.onSuccess(point)
            }
            else -> {
                // Tapping the first point while loading is false and more than two points exist
                // sets loading instead of selecting; otherwise the tapped point becomes the
                // selection that PointDeleteOnSubscribe later reads.
                if (!viewModel.loading.getBooleanValue() && point.order == 0 && viewModel.points.size > 2) {
                    val ref = viewModel.loading::setBooleanValue
                    ref(true)
                }
                else {
                    viewModel.selectedPoint.setFieldValue(point)
                }
                emitter.onSuccess(point)
            }
        }
    }
}

/*
 * Maps an untyped item to a one-shot Single that edits the area points held by
 * HuntingGroundAreaEditorViewModel. The add, reorder or delete subscriber is chosen from the
 * integer mode fixed at construction, and each mode casts the item to the type its subscriber
 * needs.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class AreaEditSingleFunction(private val viewModel: HuntingGroundAreaEditorViewModel,
                             private val mode: Int) :
    Function<Any, SingleSource<out Any>> {

    override fun apply(item: Any): SingleSource<out Any> {

        return when (mode) {
            0 -> {
                val geoPoint = item as GeoPointModel
                Single.create(PointAddOnSubscribe(viewModel, geoPoint))
            }
            // Mode 1 passes subscriber mode 1, which sets the loading flag or selects the point
            // rather than moving it in the list.
            1 -> {
                val point = item as HuntingGroundAreaPoint
                Single.create(PointReorderOnSubscribe(viewModel, point, 1))
            }
            2 -> {
                // The cast only checks that the item is Unit; any other type throws
                // ClassCastException.
                item as Unit
                Single.create(PointDeleteOnSubscribe(viewModel, 1))
            }
            3 -> {
                item as Unit
                Single.create(PointDeleteOnSubscribe(viewModel, 0))
            }
            4 -> {
                val point = item as HuntingGroundAreaPoint
                Single.create(PointReorderOnSubscribe(viewModel, point, 0))
            }
            else -> {
                // Any mode outside 0 to 4, including negatives, expects a PointWithOrderModel and
                // adds its point at its order.
                val point = item as PointWithOrderModel
                Single.create(PointAddOnSubscribe(viewModel, point.point, point.order))
            }
        }
    }
}

package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.presentation.exceptions.AreaClosedException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Adds a point to the outline: [point] at the end, or at [order] when one is given, moving the
 * points from that order on one place up. While the area is closed an appended point fails with
 * AreaClosedException, which the area manager turns into an insert on the nearest line.
 */
class PointAddOnSubscribe(private val viewModel: HuntingGroundAreaEditorViewModel,
                          private val point: GeoPointModel,
                          private val order: Int? = null) :
    SingleOnSubscribe<HuntingGroundAreaPoint> {
    override fun subscribe(emitter: SingleEmitter<HuntingGroundAreaPoint>) {
        val points = viewModel.points
        if (order == null) {
            if (viewModel.loading.getBooleanValue()) {
                emitter.onError(AreaClosedException(point))
                return
            }
            val added = HuntingGroundAreaPoint(points.size, point.latitude, point.longitude)
            points.add(added)
            emitter.onSuccess(added)
        } else {
            points.filter { it.order >= order }.forEach { it.order += 1 }
            val added = HuntingGroundAreaPoint(order, point.latitude, point.longitude)
            points.add(order.coerceIn(0, points.size), added)
            emitter.onSuccess(added)
        }
    }
}

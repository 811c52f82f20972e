/*
 * Holds a typed hunting-ground area's points, timestamps and id, all set when the object is
 * constructed.
 */
package de.melledor.spo.hunting.selteria.domain.models

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType

import java.io.Serializable

import org.joda.time.DateTime

data class HuntingGroundAreaModel(
        val type: HuntingGroundAreaType,
        private val points: List<HuntingGroundAreaPoint>) : Serializable {
    var created: DateTime = DateTime.now()
    var modified: DateTime = DateTime.now()
    val sortedPoints = points.sortedBy { it.order }
    /**
     * Masking keeps the value non-negative, so the id ranges from -1 down to Int.MIN_VALUE without
     * overflow.
     */
    var id: Int = -(DateTime.now().millis.toInt() and Int.MAX_VALUE) - 1 // negative, time-based temporary id
}

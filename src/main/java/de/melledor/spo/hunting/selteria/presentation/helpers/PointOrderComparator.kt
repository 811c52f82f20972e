/*
 * Sorts area points by ascending order value using compareValues, e.g. order 1 before order 3.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint

class PointOrderComparator: Comparator<HuntingGroundAreaPoint> {

    override fun compare(p1: HuntingGroundAreaPoint, p2: HuntingGroundAreaPoint): Int {
        return compareValues(p1.order, p2.order)
    }
}

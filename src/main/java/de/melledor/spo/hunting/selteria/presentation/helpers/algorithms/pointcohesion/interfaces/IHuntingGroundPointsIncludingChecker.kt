/*
 * Declares one yes/no check that takes a hunting ground model and a list of area points;
 * implementations supply the rule.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IHuntingGroundPointsIncludingChecker{
    fun isIncluded(me:HuntingGroundModel, points : ArrayList<HuntingGroundAreaPoint>) : Boolean
}

/*
 * Declares a factory that returns an IHuntingGroundPointsIncludingChecker chosen for a given
 * EditAreaScreenMode.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces

import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode

interface IHuntingGroundPointsIncludingCheckerFactory  {
    fun create (mode : EditAreaScreenMode) : IHuntingGroundPointsIncludingChecker
}

/*
 * Picks the containment check for the area editor's screen mode: no-go areas, new or edited, must
 * lie inside the hunting ground, while an edited hunting ground outline must still enclose its
 * POIs and areas.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion

import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces.IHuntingGroundPointsIncludingChecker
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.interfaces.IHuntingGroundPointsIncludingCheckerFactory
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode

class HuntingGroundPointsIncludingCheckerFactory : IHuntingGroundPointsIncludingCheckerFactory {
    override fun create(mode: EditAreaScreenMode): IHuntingGroundPointsIncludingChecker =
        when (mode) {
            EditAreaScreenMode.NewNoGoArea -> EditedAreaPointsIncludingChecker()
            EditAreaScreenMode.EditNoGoArea -> EditedAreaPointsIncludingChecker()
            EditAreaScreenMode.EditHuntingGround -> FullAreaPointsIncludingChecker()
        }
}

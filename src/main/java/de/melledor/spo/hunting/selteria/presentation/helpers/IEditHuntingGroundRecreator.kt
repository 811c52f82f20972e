/*
 * Declares one operation that returns a hunting ground model built from an existing model, a list
 * of new area points, an edit screen mode and the selected area's index.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode

interface IEditHuntingGroundRecreator {
    fun recreate(
        huntingGroundModel: HuntingGroundModel,
        newAreas: ArrayList<HuntingGroundAreaPoint>,
        mode: EditAreaScreenMode,
        selectedAreaIndex: Int
    ): HuntingGroundModel
}

/*
 * Function object that returns the HuntingGroundModel reference held by a ground view model,
 * unchanged.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

internal object DeleteSelectedItemsMapper : (HuntingGroundViewModel) -> HuntingGroundModel {
    override fun invoke(huntingGroundViewModel: HuntingGroundViewModel): HuntingGroundModel {
        return huntingGroundViewModel.groundModel
    }
}

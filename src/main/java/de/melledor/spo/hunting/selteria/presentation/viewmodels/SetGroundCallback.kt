/*
 * Final step of loadCommand: hands the loaded ground to the view model's setGround, which
 * refreshes the bound fields.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

internal class SetGroundCallback(val viewModel: HuntingGroundEntryTabsViewModel): Function1<HuntingGroundModel, Unit> {
    override fun invoke(p1: HuntingGroundModel) {
        viewModel.setGround(p1)
    }
}

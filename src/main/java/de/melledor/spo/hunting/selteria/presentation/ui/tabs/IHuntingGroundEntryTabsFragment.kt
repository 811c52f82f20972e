package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel

/**
 * Tab fragments of a hunting-ground entry screen, driven from outside with state, reload and diary
 * updates.
 */
interface IHuntingGroundEntryTabsFragment {

    fun updateState(state: HuntingGroundStateModel)

    fun reload()

    fun onDiaryUpdated(diary: HuntingGroundDiaryModel)

}

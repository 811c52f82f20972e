/*
 * Contract for navigation inside the entry screen: showing, sharing, editing and refreshing an
 * entry in its container, re-applying the details state, and leaving for hunting grounds or
 * groups.
 */
package de.melledor.spo.hunting.diary.navigation.tabs

import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IDiaryEntryMainNavigator {
    fun openHuntingGround(huntingGround: HuntingGroundModel)
    fun showEntryDetails(data: DiaryEntryStateModel)
    fun refreshEntry(entry: IDiaryEntryModel, showSnackbar: Boolean)
    fun showSharing(data: IDiaryEntryModel)
    fun applyDetailsState()
    fun openGroupById(id: Long)
    fun editEntry(data: IDiaryEntryModel)
}

/*
 * Declares the top-level diary navigation contract. The tab navigators in this package hold it and
 * forward moves that leave their own screen to it, such as opening an entry or going back.
 */
package de.melledor.spo.hunting.diary.navigation

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.fragments.InfoFragment

interface IDiaryMainNavigator {
    fun openHuntingGround(huntingGround: HuntingGroundModel)
    fun openEntry(data: IDiaryEntryModel)
    fun showOverview()
    fun navigateBack()
    fun openGroupById(id: Long)
    fun editEntry(data: IDiaryEntryModel)
    fun showInfo(fragment: InfoFragment)
}

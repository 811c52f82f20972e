/*
 * Declares the navigation calls made by the entry create and edit screens.
 * DiaryEntryCreateNavigator and DiaryEntryEditNavigator both implement it, so any change here
 * touches both classes.
 */
package de.melledor.spo.hunting.diary.navigation.tabs.entry

import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

interface IDiaryEntryEditNavigator {
    fun openHuntingGroundSearch(huntingGround: DiaryHuntingGroundModel?)
    fun openMyProductsSelection()
    fun openShotPlacementSearch()
    fun openMyProductsByTypeSearch()
    fun openDiaryEntry(entry: IDiaryEntryModel)
    fun showInformationDialog()
    fun openHuntingGroundPoisSelection(huntingGroundId: Long)
    fun deleteEntry(entry: IDiaryEntryModel)
}

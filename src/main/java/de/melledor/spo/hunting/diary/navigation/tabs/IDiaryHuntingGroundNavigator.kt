/*
 * Contract for the hunting-ground tab: opening hunting grounds and entries, its help screen, and
 * the compass.
 */
package de.melledor.spo.hunting.diary.navigation.tabs

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IDiaryHuntingGroundNavigator {
    fun openHuntingGround(huntingGround: HuntingGroundModel)
    fun openEntry(param: IDiaryEntryModel)
    fun showHelp()
    fun openCompass()
}

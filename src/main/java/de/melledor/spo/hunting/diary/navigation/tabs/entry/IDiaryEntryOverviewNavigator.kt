/*
 * Declares the calls the entry details container makes to switch child fragments, report sharing
 * failures, share a link, and hand entry or hunting ground moves upward; DiaryEntryNavigator
 * implements it.
 */
package de.melledor.spo.hunting.diary.navigation.tabs.entry

import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

interface IDiaryEntryOverviewNavigator {
    fun showOverviewFragment(mode: DiaryEntryDetailsRootFragment.StartMode)
    fun openEntryDetails(model: IDiaryEntryModel)
    fun showGalleryFragment()
    fun openCurrentEntry()
    fun openHuntingGround(huntingGroundModel: HuntingGroundModel)
    fun showNetworkError()
    fun showAuthenticationError()
    fun openEntryById(id: Long)
    fun shareLink(sharedLink: String)
}

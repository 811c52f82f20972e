package de.melledor.spo.hunting.diary.navigation.tabs

import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

/**
 * Navigation of the diary entries tab. navigateBack opens the create form (see DiaryMainNavigator).
 */
interface IDiaryEntriesNavigator {
    fun showRegisterReminder(model: RegisterReminderModel)
    fun showDeleteConfirmation()
    fun showRating()
    fun openEntry(data: IDiaryEntryModel)
    fun openFilter()
    fun navigateBack()
    fun openGroupsForDiary()
    fun openSignUp()
}

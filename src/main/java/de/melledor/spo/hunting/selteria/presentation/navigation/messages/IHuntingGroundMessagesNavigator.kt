/*
 * Navigation contract for the messages list, combining its own dialog with board-level navigation.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation.messages

import de.melledor.spo.hunting.shared.models.UserInfoModel

interface IHuntingGroundMessagesNavigator {

    fun showQuestionDialog()

    fun showCreateMessage(user: UserInfoModel)

    fun showOfflineError()
}

/*
 * Navigation contract for the message-board root: opening the message list, the create form, and
 * the offline error.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation.messages

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.models.UserInfoModel

interface IHuntingGroundMessageBoardNavigator {

    fun showCreateMessage(user: UserInfoModel)

    fun showOfflineError()

    fun showMessages(groundModel: HuntingGroundModel)
}

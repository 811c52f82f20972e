/*
 * Navigation contract for the create-message screen's confirmation dialog.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation.messages

interface IHuntingGroundCreateMessageNavigator {

    fun showQuestionDialog()
}

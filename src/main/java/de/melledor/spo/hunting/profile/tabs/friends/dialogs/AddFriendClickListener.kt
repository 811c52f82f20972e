/*
 * Turns a click on one of the add-friend dialog's buttons into an action chosen by a kind code.
 * The add kind runs the dialog's add command and records an analytics event. The cancel kind
 * closes the dialog.
 */
package de.melledor.spo.hunting.profile.tabs.friends.dialogs

import android.view.View

import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProfileEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand

internal class AddFriendClickListener(
    private val dialog: AddFriendDialog,
    private val clickListenerKind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind other than the two constants does nothing.
        when (clickListenerKind) {
            addKind -> {
                dialog.viewModel.rxAddFriendCommand.executeCommand()
                dialog.analyticsProvider.trackEvent(MyProfileEvent.FriendRequestSend)
            }
            cancelKind -> dialog.dismiss()
        }
    }

    companion object {
        const val addKind = 1
        const val cancelKind = 0
    }
}

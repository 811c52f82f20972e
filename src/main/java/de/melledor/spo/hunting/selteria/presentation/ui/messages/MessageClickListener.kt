/*
 * Handles clicks for the create-message screen: type 0 runs the view model's send command and logs
 * a MessageAdd event, and any other type only hides the keyboard.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.messages

import android.view.View
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.extensions.runCommand

class MessageClickListener(private val fragment: HuntingGroundCreateMessageFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                runCommand(fragment.viewModel.sendCommand)
                fragment.analyticsProvider.trackEventWithParams(HuntingGroundEvent.MessageAdd)
            }
            else -> fragment.hideKeyboard()
        }
    }

}

/*
 * Turns a button tap on an error dialog into a callback. Action 0 notifies one of the owner's
 * listeners and then dismisses the dialog, while any other action only dismisses it.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View

class BaseErrorClickListener(
    private val owner: CPBaseErrorDialogFragment,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The listeners are checked in a fixed order, so only the first non-null one is
                // called, and the generic listener is the fallback.
                if (owner.getSentosaListener() != null) {
                    owner.getSentosaListener()?.onHowToConnectFinished()
                } else if (owner.getDti4Listener() != null) {
                    owner.getDti4Listener()?.onDismissRequested()
                } else if (owner.getTokioListener() != null) {
                    owner.getTokioListener()?.onHowToConnectDismissed()
                } else {
                    owner.getListener()?.onPrimaryAction()
                }
                owner.dismiss()
            }
            else -> {
                owner.dismiss()
            }
        }
    }
}

/*
 * Handles clicks on a sharing screen. Option 0 tracks the view model's app event when there is
 * one, then runs the entry command when online or navigates back when offline. Any other option
 * copies the clicked CheckBox's checked state into every friend's selected flag.
 */
package de.melledor.spo.hunting.shared.fragments

import android.view.View
import android.widget.CheckBox
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.shared.viewmodels.FriendViewModel

class SharingClickListener(private val fragment: SharingBaseFragment, private val option: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                val model = fragment.viewModel
                val event = model.getAppEvent()
                if (event != null)
                    model.analyticsTracker.track(event)

                if (fragment.viewModel.networkHelper.isOnline())
                    fragment.viewModel.entryCommand.execute(Unit)
                else
                    fragment.navigator.goBack()

            }
            else -> {
                // The clicked view must be a CheckBox, or this cast throws.
                val checked = (v as CheckBox).isChecked
                fragment.viewModel.friends.forEach {
                    val friend = it as FriendViewModel
                    friend.selected.setBooleanValue(checked)
                }
            }
        }
    }
}

/*
 * Turns a click into an action chosen by index. Index 0 opens members, except that when the loaded
 * ground is shared and no network is available it navigates back. Index 1 always opens members.
 * Any other index flips the view model's infoExpanded flag.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import android.view.View

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

class DetailsInfoClickListener(val fragment: HuntingGroundDetailsInfoFragment, val index: Int): View.OnClickListener {

    override fun onClick(v: View) {

        when(index) {
            0 -> {
                val action = { fragment.navigator.openMembers() }
                val ground = fragment.viewModel.ground.getFieldValue()
                // With no ground loaded, index 0 does nothing, so the click is ignored.
                if (ground != null) {
                    if (ground.isShared && !SystemServiceHelper.isNetworkAvailable(fragment.context)) fragment.navigator.goBack()
                    else action.invoke()
                }
            }
            1 -> fragment.navigator.openMembers()
            else -> fragment.viewModel.infoExpanded.setBooleanValue(fragment.viewModel.infoExpanded.getBooleanValue().not())
        }
    }
}

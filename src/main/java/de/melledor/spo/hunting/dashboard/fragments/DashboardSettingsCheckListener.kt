/*
 * Maps a settings switch to one item group of the settings view model and passes the new checked
 * state for that group to setAllVisible. Kind 0 is ammunition, 1 products, 2 riflescopes, 3
 * firmware, and any other kind the other items.
 */
package de.melledor.spo.hunting.dashboard.fragments

import android.widget.CompoundButton
import de.melledor.spo.hunting.dashboard.viewmodels.setAllVisible

// kind selects which item group the switch toggles; only user presses take effect
class DashboardSettingsCheckListener(val fragment: DashboardSettingsFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // isPressed filters out checked changes made by code without a touch, such as restoring
        // the switch state, so only a press on the switch updates the items.
        when (kind) {
            0 -> if (buttonView.isPressed) setAllVisible(fragment.viewModel.ammunitionItems, isChecked)
            1 -> if (buttonView.isPressed) setAllVisible(fragment.viewModel.productItems, isChecked)
            2 -> if (buttonView.isPressed) setAllVisible(fragment.viewModel.riflescopeItems, isChecked)
            3 -> if (buttonView.isPressed) setAllVisible(fragment.viewModel.firmwareItems, isChecked)
            else -> if (buttonView.isPressed) setAllVisible(fragment.viewModel.otherItems, isChecked)
        }

    }
}

/*
 * Sets every CheckBox directly inside the filter footer to the triggering button's new state. Only
 * presses count, so checks made in code do not cascade.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.view.forEach

class ToggleAllCheckBoxesListener(private val fragment: HuntingGroundMapFilterFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(triggeredBy: CompoundButton, targetState: Boolean) =
        fragment.run {
            if (triggeredBy.isPressed) {
                binding.footerLayout.forEach { (it as? CheckBox)?.isChecked = targetState }
            }
        }
}

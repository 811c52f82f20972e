/*
 * Handles settings-screen clicks by a fixed index: 0 hides the keyboard, and any other index opens
 * the navigator's second question.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings

import android.view.View

class SettingsClickListener(
        val fragment: CPDti4SettingsFragment,
        val index: Int
) : View.OnClickListener {

    private companion object {
        const val CONFIRM_CHANGES_REQUESTED = 0
    }

    override fun onClick(view: View?) {
        when(index) {
            CONFIRM_CHANGES_REQUESTED -> fragment.hideKeyboard()
            else -> fragment.navigator.showSecondQuestion()
        }
    }
}

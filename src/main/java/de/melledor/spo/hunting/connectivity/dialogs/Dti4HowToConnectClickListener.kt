/*
 * Handles the buttons of the DTI4 how-to-connect dialog by action. Action 0 closes the dialog
 * through its navigator, action 1 also asks the nearest Listener to dismiss, and any other value
 * shows the timeout error.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.view.View

class Dti4HowToConnectClickListener(
    private val fragment: CPDti4HowToConnectFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (fragment).navigator.close()
            }

            1 -> {
                (fragment).navigator.close()
                // The search goes from the nearest parent fragment outward, then to the activity
                // and the application; if none is found, no callback is made.
                val listener = generateSequence(fragment.parentFragment) { it.parentFragment }
                    .firstNotNullOfOrNull { it as? CPDti4HowToConnectFragment.Listener }
                    ?: (fragment.activity as? CPDti4HowToConnectFragment.Listener)
                    ?: fragment.activity?.application as? CPDti4HowToConnectFragment.Listener
                listener?.onDismissRequested()
            }

            else -> {
                (fragment).navigator.showTimeoutError()
            }
        }
    }
}

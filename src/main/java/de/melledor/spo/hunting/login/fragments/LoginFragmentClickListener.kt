/*
 * Maps a click to a LoginFragmentCallback call by caseIndex: 0 cancels, 1 goes to main, and any
 * other index accepts the privacy policy.
 */
package de.melledor.spo.hunting.login.fragments

import android.view.View

class LoginFragmentClickListener(val fragment: LoginFragment, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                fragment.callback.onCancel()
            }

            1 -> {
                fragment.callback.navigateToMain()
            }

            else -> {
                fragment.callback.onPrivacyPolicyAccepted()
            }
        }
    }
}

/*
 * Lets callers close the Sentosa password input dialog by dismissing the one dialog fragment it
 * was built with.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaPasswordInputDialogFragment

class CPSentosaPasswordInputNavigator(
    private val passwordInputFragment: CPSentosaPasswordInputDialogFragment
) : ICPSentosaPasswordInputNavigator {

    override fun dismiss() {
        passwordInputFragment.dismiss()
    }
}

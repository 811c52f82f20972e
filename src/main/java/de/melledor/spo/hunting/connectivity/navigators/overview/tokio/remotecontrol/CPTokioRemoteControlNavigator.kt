/*
 * Handles navigation for the remote-control fragment. Going back delegates to the root overview
 * navigator's error-help screen. A failure shows an info dialog that reports to the fragment as
 * its callback. The dialog and back-stack methods act only while the fragment is added.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.remotecontrol

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.remoteControl.CPTokioRemoteControlFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.CPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel

internal class CPTokioRemoteControlNavigator(
    private val fragment: CPTokioRemoteControlFragment,
    navigator: CPOverviewTokioRootNavigator
) : ICPTokioRemoteControlNavigator {

    /**
     * Held through the interface type, although the constructor requires the concrete root
     * navigator.
     */
    private val navigator: ICPOverviewTokioRootNavigator = navigator

    override fun navigateBack() {
        navigator.openErrorHelp()
    }

    override fun showFailureDialog() {
        if (fragment.isAdded) {
            // The transaction begun here gets no operations of its own. show(manager, tag) commits
            // a separate transaction, and this one is then committed with state loss allowed.
            fragment.childFragmentManager.beginTransaction().run {
                val model = MessageDataModel(
                    message = fragment.getString(R.string.cp_password_changed_title),
                    requestCode = 100666L
                )
                val dialog = AlternativeInfoDialogFragment.newInstance(model)
                dialog.callback = fragment
                // The tag is "100666", the same number as the model's request code.
                dialog.show(fragment.childFragmentManager, 100666L.toString())
                commitAllowingStateLoss()
            }
        }
    }

    override fun popBackStack() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().run {
                // This pops the manager that holds the fragment itself, not its child manager.
                fragment.fragmentManager?.popBackStack()
                commitAllowingStateLoss()
            }
        }
    }
}

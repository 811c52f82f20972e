/*
 * Gives the remote control screen three navigation actions: closing the screen, showing a failure
 * alert and going back to the info page. Closing pops the back stack of the manager that holds the
 * screen's fragment. The alert is a dialog in the fragment's child fragment manager. Going back is
 * handed to the overview root navigator. Closing and the alert do nothing unless the fragment is
 * added.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.remotecontrol

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol.CPShanghaiRemoteControlFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.CPOverviewShanghaiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.ICPOverviewShanghaiRootNavigator
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel

class CPShanghaiRemoteControlNavigator(private val fragment: CPShanghaiRemoteControlFragment, navigator: CPOverviewShanghaiRootNavigator) : ICPShanghaiRemoteControlNavigator {
    /**
     * Kept as the interface type, so this class uses only the root navigator's interface members,
     * here showInfoPage.
     */
    private val rootNavigator: ICPOverviewShanghaiRootNavigator = navigator

    override fun close() {
        fragment.let {
            // Skips everything when the fragment is not added, because fragmentManager is then
            // null and there is nothing to pop.
            if (fragment.isAdded) {
                val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
                // Pops the back stack of the manager that holds this fragment, not of its child
                // manager; if that manager is null, nothing is popped.
                fragment.fragmentManager?.let { fm ->
                    fm.popBackStack()
                }
                fragmentTransaction.commit()
            }
        }
    }

    override fun showFailureAlert() {
        fragment.let {
            // The guard is needed because getString needs an attached context and would throw on a
            // detached fragment.
            if (fragment.isAdded) {
                val fragmentTransaction = it.childFragmentManager.beginTransaction()
                // The same number is the dialog model's request code and, as a string, the
                // dialog's fragment tag.
                val requestCode = 100666L
                // String resource of the failure alert title
                it.getString(R.string.cp_password_changed_title).apply {
                    AlternativeInfoDialogFragment.newInstance(
                        MessageDataModel(
                            message = this,
                            requestCode = requestCode
                        )
                    ).show(fragment.childFragmentManager, requestCode.toString())
                }
                fragmentTransaction.commit()
            }
        }
    }

    override fun navigateUp() {
        // No dialog or back-stack work here; the root navigator decides what the info page is.
        rootNavigator.showInfoPage()
    }
}

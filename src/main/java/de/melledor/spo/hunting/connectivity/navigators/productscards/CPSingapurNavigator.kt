/*
 * Routes user actions from the Singapur product card screen. Most methods forward to a matching
 * call on the shared ICPRootNavigator. The info link, the offline snackbar and the not-connected
 * dialog are handled locally through the fragment this class holds. The fragment is a strong
 * reference, so each local action reads its context, binding and child fragment manager directly.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import androidx.fragment.app.commit
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSingapurFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

class CPSingapurNavigator(
    private val rootNavigator: ICPRootNavigator,
    private val fragment: CPSingapurFragment
) : ICPSingapurNavigator {

    override fun openFindOutMore() {
        // The network check takes the nullable context, so it runs before requireContext is
        // called. When offline, a long snackbar on the fragment's root view appears instead of the
        // URL opening.
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            val context = fragment.requireContext()
            openUrlInCustomTab(context, fragment.getString(R.string.cp_singapur_find_out_more_url))

        } else {
            Snackbar.make(
                fragment.binding.root,
                R.string.network_need_network,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun showConnectionAlert() {
        // getString and childFragmentManager need an attached fragment, so a detached fragment
        // skips the dialog entirely.
        if (!fragment.isAdded) return

        val dialogTag = InfoDialogFragment.getClassName()
        val messageDataModel = MessageDataModel(
            title = fragment.getString(R.string.cp_not_connected_alert_title),
            message = fragment.getString(R.string.cp_not_connected_alert_message),
            requestCode = 17L,
        )

        // Adding the dialog through the child manager ties its lifetime to this fragment; 17L is
        // only passed through as the request code.
        fragment.childFragmentManager.commit {
            add(InfoDialogFragment.newInstance(messageDataModel), dialogTag)
        }
    }

    override fun openProductCard() {
        rootNavigator.selectType(ConnectedProductType.Singapur)
    }

    override fun navigateBack() {
        rootNavigator.showError()
    }

    override fun navigateToHelp() {
        rootNavigator.showConnected()
    }

    override fun navigateToSetup() {
        rootNavigator.showReconnect()
    }

    override fun navigateToTroubleshoot() {
        rootNavigator.showRename()
    }

    override fun navigateToConnect() {
        rootNavigator.openTable()
    }
}

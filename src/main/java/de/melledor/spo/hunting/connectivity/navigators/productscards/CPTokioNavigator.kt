/*
 * Handles navigation for the Tokio product card, taking the fragment and ICPRootNavigator through
 * an injected constructor. Six methods forward straight to root navigator calls. Two act on the
 * fragment itself: one opens the Tokio info URL or shows a snackbar, and the other adds the
 * not-connected info dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import androidx.fragment.app.commit
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPTokioFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab
import javax.inject.Inject

class CPTokioNavigator @Inject constructor(
    private val fragment: CPTokioFragment,
    private val rootNavigator: ICPRootNavigator
) : ICPTokioNavigator {

    override fun openFindOutMore() {
        // Connectivity is checked with the nullable context first. requireContext is used only
        // when online, to open the custom tab; otherwise a long snackbar appears on the binding
        // root.
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            val context = fragment.requireContext()
            openUrlInCustomTab(context, fragment.getString(R.string.cp_tokio_find_out_more_url))
        } else {
            Snackbar.make(
                fragment.binding.root,
                R.string.network_need_network,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun showConnectionAlert() {
        // Returning early for a detached fragment avoids getString and childFragmentManager, which
        // need an attached host.
        if (!fragment.isAdded) return

        val dialogTag = InfoDialogFragment.getClassName()
        val messageDataModel = MessageDataModel(
            title = fragment.getString(R.string.cp_not_connected_alert_title),
            message = fragment.getString(R.string.cp_not_connected_alert_message),
            requestCode = 17L,
        )

        // Adding the dialog under the InfoDialogFragment class-name tag places it in this
        // fragment's child manager; the request code 17L is passed along unchanged.
        fragment.childFragmentManager.commit {
            add(InfoDialogFragment.newInstance(messageDataModel), dialogTag)
        }
    }


    override fun navigateToConnect() {
        rootNavigator.openTable()
    }

    override fun openProductCard() {
        // Opening the product card means selecting the Tokio type on the root navigator.
        rootNavigator.selectType(ConnectedProductType.Tokio)
    }

    override fun navigateToHome() {
        rootNavigator.showLoading()
    }

    override fun navigateToSetup() {
        rootNavigator.showCancel()
    }

    override fun navigateToTroubleshoot() {
        rootNavigator.showReconnect()
    }

    override fun navigateToDiagnostics() {
        rootNavigator.showConfirm()
    }
}

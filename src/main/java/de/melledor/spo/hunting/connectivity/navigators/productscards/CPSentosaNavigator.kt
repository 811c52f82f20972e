/*
 * Handles the actions of the Sentosa product card screen through one fragment and the connectivity
 * root navigator. The method names do not follow the same pattern as the other cards.
 * showConnectionAlert opens the find-out-more link, with the no-internet snackbar as fallback, and
 * navigateToSetup shows the other-device-connected InfoDialogFragment. The remaining methods each
 * make a single root navigator call.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPSentosaFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab
import javax.inject.Inject

internal class CPSentosaNavigator @Inject constructor(
    private val fragment: CPSentosaFragment,
    private val rootNavigator: ICPRootNavigator,
) : ICPSentosaNavigator {

    /**
     * Opens the Sentosa link in a custom tab when the network is available. Offline, it shows a
     * long snackbar on the binding root.
     */
    override fun showConnectionAlert() {
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            openUrlInCustomTab(fragment.requireContext(),
                fragment.getString(R.string.cp_sentosa_find_out_more_url))
        } else {
            fragment.apply {
                Snackbar.make(
                    binding.root, R.string.BC_NO_INTERNET_ERROR, Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Back leads to the root navigator's retry screen.
     */
    override fun navigateBack() {
        rootNavigator.showRetry()
    }

    /**
     * openFindOutMore does not open a link here; it switches to the root navigator's scanning
     * screen.
     */
    override fun openFindOutMore() {
        rootNavigator.showScanning()
    }

    override fun navigateToConnect() {
        rootNavigator.openTable()
    }

    override fun navigateToSetup() {
        // The dialog is only shown while the fragment is attached. It is committed allowing state
        // loss with request code 17L, the same value as the Dti4 about dialog.
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val dataModel =
                    MessageDataModel(
                        title = fragment.getString(R.string.cp_sentosa_other_device_connected_alert_title),
                        message = fragment.getString(R.string.cp_sentosa_other_device_connected_alert_message),
                        requestCode = 17L
                    )
                InfoDialogFragment.newInstance(dataModel)
                    .also { add(it, InfoDialogFragment.getClassName()) }
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Verify finishes the connect flow on the root navigator, and openProductCard selects the
     * Sentosa product type.
     */
    override fun navigateToVerify() {
        rootNavigator.finishConnect()
    }

    override fun openProductCard() {
        rootNavigator.selectType(ConnectedProductType.Sentosa)
    }

    /**
     * Troubleshooting leads to the root navigator's reconnect screen.
     */
    override fun navigateToTroubleshoot() {
        rootNavigator.showReconnect()
    }
}

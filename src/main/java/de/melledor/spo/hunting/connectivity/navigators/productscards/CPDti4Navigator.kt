/*
 * Handles the actions of the Dti4 product card screen. The find-out-more link uses the same
 * network check with a snackbar fallback. showAbout adds an InfoDialogFragment with the
 * already-connected alert texts and request code 17. Every other method is a single root navigator
 * call, and the destination is not always the one its name suggests, so the mapping is given at
 * each method.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDti4Fragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab
import javax.inject.Inject

internal class CPDti4Navigator @Inject constructor(
    private val rootNavigator: ICPRootNavigator,
    private val fragment: CPDti4Fragment,
) : ICPDti4Navigator {

    override fun openFindOutMore() {
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            openUrlInCustomTab(fragment.requireContext(),
                fragment.getString(R.string.cp_dti4_find_out_more_url))
        } else {
            fragment.apply {
                Snackbar.make(
                    binding.root, R.string.BC_NO_INTERNET_ERROR, Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun showAbout() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // requestCode 17L travels with the dialog's data model. The Sentosa card's dialog
                // carries the same value.
                val dataModel =
                    MessageDataModel(
                        title = fragment.getString(R.string.cp_dti4_already_connected_alert_title),
                        message = fragment.getString(R.string.cp_dti4_already_connected_alert_message),
                        requestCode = 17L
                    )
                InfoDialogFragment.newInstance(dataModel)
                    .also { add(it, InfoDialogFragment.getClassName()) }
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Back leads to the root navigator's no-device screen.
     */
    override fun navigateBack() {
        rootNavigator.showNoDevice()
    }

    /**
     * Connect opens the root navigator's table, while openProductCard selects the Dti4 product
     * type.
     */
    override fun navigateToConnect() {
        rootNavigator.openTable()
    }

    override fun openProductCard() {
        rootNavigator.selectType(ConnectedProductType.Dti4)
    }

    /**
     * Resolves to the root navigator's timeout screen.
     */
    override fun showConnectionAlert() {
        rootNavigator.showTimeout()
    }

    /**
     * Setup leads to the reconnect screen and verify to the disconnect screen.
     */
    override fun navigateToSetup() {
        rootNavigator.showReconnect()
    }

    override fun navigateToVerify() {
        rootNavigator.showDisconnect()
    }
}

/*
 * Carries out the actions of the Delhi product card screen. Find out more opens a localized link
 * in a custom tab when the network is available, and otherwise shows a long no-internet snackbar
 * on the fragment's root view. Back and connect go to the connectivity root navigator, and connect
 * selects the Delhi product type. The question dialog shows an InfoDialogFragment filled from the
 * Bluetooth texts of AlreadyConnectedType.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPDelhiFragment
import de.melledor.spo.hunting.connectivity.models.enums.AlreadyConnectedType
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab
import javax.inject.Inject

internal class CPDelhiNavigator @Inject constructor(
    private val fragment: CPDelhiFragment,
    private val rootNavigator: ICPRootNavigator,
) : ICPDelhiNavigator {

    override fun openFindOutMore() {
        // The network is checked first; when it is offline, no custom tab is opened and only the
        // snackbar appears.
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            openUrlInCustomTab(fragment.requireContext(), fragment.getString(R.string.cp_delhi_find_out_more_url))
        } else {
            fragment.apply {
                Snackbar.make(
                    binding.root, R.string.BC_NO_INTERNET_ERROR, Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun navigateBack() {
        rootNavigator.showSummary()
    }

    override fun navigateToConnect() {
        rootNavigator.selectType(ConnectedProductType.Delhi)
    }

    override fun showQuestionDialog() {
        // The dialog is only added while the fragment is attached. It is added to a child
        // transaction under its class-name tag instead of being shown through show().
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val dataModel =
                    MessageDataModel(
                        title = fragment.getString(AlreadyConnectedType.BLUETOOTH.titleResId),
                        message = fragment.getString(AlreadyConnectedType.BLUETOOTH.descriptionResId)
                    )
                InfoDialogFragment.newInstance(dataModel)
                    .also { add(it, InfoDialogFragment.getClassName()) }
                // This commit still goes through after the fragment's state has been saved. The
                // dialog is then not part of the saved state and can be lost on restore.
                commitAllowingStateLoss()
            }
        }
    }
}

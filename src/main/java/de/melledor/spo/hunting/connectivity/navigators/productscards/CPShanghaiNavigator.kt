/*
 * Handles the actions of the Shanghai product card screen. navigateBack opens the Shanghai
 * find-out-more link in a custom tab, or shows the no-internet snackbar when offline.
 * openFindOutMore shows a standby QuestionDialogFragment with OK and abort buttons in the
 * fragment's child manager. Connect selects the Shanghai product type, and setup goes to pairing,
 * both through the root navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPShanghaiFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab
import javax.inject.Inject

internal class CPShanghaiNavigator @Inject constructor(
    private val fragment: CPShanghaiFragment,
    private val rootNavigator: ICPRootNavigator,
) : ICPShanghaiNavigator {

    /**
     * Despite its name, this method does not navigate backwards: it opens the dashboard's Shanghai
     * link, guarded by the network check.
     */
    override fun navigateBack() {
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            openUrlInCustomTab(fragment.requireContext(), fragment.getString(R.string.dashboard_shanghai_find_out_more_url))
        } else {
            fragment.apply {
                Snackbar.make(
                    binding.root, R.string.BC_NO_INTERNET_ERROR, Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun openFindOutMore() {
        // The dialog uses the standby title and caption, with OK as the positive button and abort
        // as the negative one. The request id is 1250L. The tag passed to show() comes from
        // getClassName() on this navigator, not on the dialog class.
        QuestionDataModel(
            R.string.BT_STANDBY_ALERT_TITLE,
            R.string.BT_STANDBY_ALERT_CAPTION,
            R.string.BC_GENERAL_OK,
            R.string.BT_ABORT
        ).let { dataModel ->
            QuestionDialogFragment.newInstance(
                1250L,
                dataModel,
                false
            ).show(fragment.childFragmentManager, getClassName())
        }
    }

    override fun navigateToConnect() {
        rootNavigator.selectType(ConnectedProductType.Shanghai)
    }

    /**
     * Setup leads to the root navigator's pairing screen.
     */
    override fun navigateToSetup() {
        rootNavigator.showPairing()
    }
}

/*
 * Opens follow-up Dti4 dialogs inside the child fragment manager of the root connectivity
 * fragment. showStatus adds the manual-connect dialog, and cancel adds a timeout dialog built from
 * fixed string resources. Both methods return without doing anything when the parent is not
 * attached, so calls that arrive after it has left are ignored.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment

class CPConnectingDti4DialogNavigator(private val parentFragment: CPRootFragment) : ICPConnectingDti4DialogNavigator {

    override fun showStatus(ssid: String?) {
        if (parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                // A null ssid gives a null model, so the manual-connect dialog opens with no
                // network filled in. The second model argument is always null here.
                val wifiConnectionModel = ssid?.let { CPWifiConnectionModel(it, null) }

                add(
                    CPDti4ManualConnectDialogFragment.newInstance(wifiConnectionModel),
                    CPDti4ManualConnectDialogFragment.className
                )
            }.commit()
        }
    }

    override fun cancel() {
        // cancel also requires a non-null context, which showStatus does not check.
        if (parentFragment.context != null && parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                val dialogDataModel = AdjustableDialogDataModel(
                    titleRes = R.string.cp_dti_timeout_title,
                    messageRes = R.string.cp_dti_timeout_message,
                    positiveTextRes = R.string.confirm
                )

                // 1500L is passed unchanged to the dialog factory, and AdjustableDialogFragment
                // defines what it means.
                add(
                    AdjustableDialogFragment.newInstance(1500L, dialogDataModel),
                    AdjustableDialogFragment.className
                )
            }.commit()
        }
    }
}

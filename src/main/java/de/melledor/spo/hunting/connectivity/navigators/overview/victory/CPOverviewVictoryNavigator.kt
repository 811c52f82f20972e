/*
 * Carries out the overview fragment's actions: Bluetooth and permission checks, the firmware and
 * timeout dialogs, and web links are handled here against the fragment itself, while every screen
 * change is passed unchanged to the root navigator. Both dialogs appear only when the fragment has
 * a context, is added and has not yet saved its state, so nothing is shown on a detached fragment
 * or after onSaveInstanceState. Links open only when the network helper reports a connection;
 * otherwise a long Snackbar appears in a container of the fragment's binding.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController
import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewVictoryFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.FirmwareHelper
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

import timber.log.Timber

class CPOverviewVictoryNavigator(private val fragment: CPOverviewVictoryFragment, root: ICPOverviewVictoryRootNavigator) : ICPOverviewVictoryNavigator {

    private val rootNavigator: ICPOverviewVictoryRootNavigator = root


    /**
     * Picks the next step: with Bluetooth off it asks for Bluetooth first; with Bluetooth on it
     * requests location permission where runtime permissions exist, and otherwise starts the
     * connection flow at once.
     */
    override fun checkPermissions() {
        if (PermissionFragment.isBluetoothEnabled()) {
            if (PermissionFragment.supportsRuntimePermissions()) {
                fragment.requestLocationPermission()
            }
            else {
                fragment.startConnectionFlow()
            }
        }
        else {
            fragment.ensureBluetoothPermission()
        }
    }


    override fun showConnected(cp: ConnectedProductModel) {
        val model = cp

        // The dialog is built only when isVersionNewer returns false for the controller's fixed
        // firmware constant against the model's firmware version; any other result returns without
        // a dialog.
        if (!FirmwareHelper.isVersionNewer(LegacyBluetoothController.firmwareVersionConst, model.firmwareVersion)) {
            if (fragment.context != null && fragment.isAdded && !fragment.isStateSaved) {
                fragment.viewModel.isConfirmed = false


                val dialog = ConfirmationLargeTitleDialog(fragment.requireContext(), false, false)
                    .also { dialog ->
                        dialog.setMessage(R.string.firmware_dialog_message)

                        dialog.setTitle(R.string.firmware_dialog_title)

                        // Only the cancel button acts here, by running the view model's disconnect
                        // command; confirm and dismiss do nothing in this listener.
                        dialog.setButtons(R.string.execute, R.string.cancel, object : ConfirmationLargeTitleDialog.OnResultListener {
                            override fun onDismiss() = Unit

                            override fun onConfirm() = Unit

                            override fun onCancel() {
                                fragment.viewModel.disconnectCommand.executeCommand()
                            }
                        })
                    }


                dialog.show()
            }
        }
    }


    // Always shows the VictoryRF timeout, whatever type is passed in.
    override fun showTimeout(type: CPTimeoutDialogFragment.Type) {
        if (fragment.context != null && fragment.isAdded && !fragment.isStateSaved) {
            val dialog = CPTimeoutDialogFragment().also {
                it.arguments = Bundle().apply {
                    // The type travels in the arguments bundle, so it is kept if the dialog
                    // fragment is recreated.
                    this.putSerializable("ConnectionTimeoutDialogFragment.Type", CPTimeoutDialogFragment.Type.VictoryRF)
                }
            }

            // Tagged with this navigator's class name in the fragment's child manager.
            dialog.show(fragment.childFragmentManager, this.getClassName())
        }
    }


    override fun openLink() {


        // Uses a plain ACTION_VIEW intent; an exception from startActivity, such as no app
        // handling the link, is only logged.
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.cp_victory_more_info_url))))
            }
            catch (e: Exception) {
                Timber.e(e)
            }
        }
        else {
            Snackbar.make(fragment.binding.containerLayout, R.string.network_not_available, Snackbar.LENGTH_LONG).show()
        }
    }


    /**
     * Each method from here on, except the manual, registration and openUrl trio, hands the call
     * straight to the root navigator.
     */
    override fun showResultDisplay() {
        rootNavigator.showResultDisplay()
    }


    override fun showOverview() {
        rootNavigator.showOverview()
    }


    override fun goBackward() {
        rootNavigator.goBackward()
    }


    override fun showDemoNotice(productType: ConnectedProductDemoType) {
        rootNavigator.showDemoNotice(productType)
    }


    override fun showSetupInfo() {
        rootNavigator.showSetupInfo()
    }


    override fun showConnectionInfo() {
        rootNavigator.showConnectionInfo()
    }


    override fun showDataUsage() {
        rootNavigator.showDataUsage()
    }


    override fun showBallisticOverview() {
        rootNavigator.showBallisticOverview()
    }


    override fun showDeviceSettings() {
        rootNavigator.showDeviceSettings()
    }


    /**
     * Manual and registration go through openUrl, which uses a Custom Tab instead of the view
     * intent in openLink.
     */
    override fun openProductManual() = openUrl(fragment.getString(R.string.cp_victory_overview_product_manual_url))


    override fun openRegistration() = openUrl(fragment.getString(R.string.cp_victory_overview_register_product_url))


    /**
     * requireContext throws if the fragment is detached, even though the network check itself
     * accepts a null context.
     */
    fun openUrl(url: String) {
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            openUrlInCustomTab(fragment.requireContext(), url)
        }
        else {
            Snackbar.make(fragment.binding.listContainer, R.string.network_not_available, Snackbar.LENGTH_LONG).show()
        }
    }


    override fun popToRoot() {
        rootNavigator.popToRoot()
    }

}

/*
 * Reacts to events on the root overview screen: each handler instance has a fixed caseIndex that
 * picks one reaction, and args carries the event payload. The branches act on the fragment's view
 * model, firmware progress dialog, preferences and navigator. The firmware branches fall back to
 * preference flags when saved state forbids touching the UI.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory

import android.os.Bundle
import android.view.WindowManager

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.command.shared.models.CommandStateType
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ThrowableDeviceNotConnected
import de.melledor.spo.hunting.core.extensions.update
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel

class CPOverviewRootEventHandler(
    private val fragment: CPOverviewRootFragment, private val caseIndex: Int
) : EventHandler<Any?> {
    override fun handle(args: Any?) {
        when (caseIndex) {
            0 -> {
                // Copies the loaded model's firmware version before the dialog command runs; with
                // no model loaded, the old value stays and the command still runs.
                fragment.viewModel.model.value?.let {
                    fragment.viewModel.firmwareVersion.update(it.firmwareVersion)
                }
                fragment.viewModel.updateFirmwareDialogCommand.execute(Unit)
            }
            1 -> {
                // Shows the dialog only while the fragment is visible; otherwise the event is
                // dropped.
                if (fragment.isVisible) {
                    ConfirmationLargeTitleDialog(fragment.context, false, false).apply {
                        setMessage(R.string.cp_connection_failed_title)
                        setTitle(R.string.cp_overview_title)
                        setIcon(R.drawable.ic_dialog_connection_lost)
                        setButtons(R.string.ok, R.string.cancel, CPOverviewRootFragment.ConfirmationResultListener(fragment))
                        show()
                    }
                }
            }
            2 -> {
                // Any other payload, including null, gets no reaction.
                if (args is ThrowableDemoMode)
                    fragment.navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
                else if (args is ThrowableDeviceNotConnected) {
                    MessageDataModel(
                        message = fragment.getString(R.string.cp_connection_lost_message)
                    ).let {
                        AlternativeInfoDialogFragment.newInstance(it).show(fragment.childFragmentManager, "")
                    }
                }
            }
            3 -> {
                val dialog = fragment.firmwareProgressDialog
                // A dialog whose state is saved must not have its arguments changed, so that case
                // and a missing dialog fall back to a preference flag. An existing bundle is
                // reused so its other entries are kept.
                if (dialog != null && !dialog.isStateSaved) {
                    val arguments = dialog.arguments ?: Bundle()
                    arguments.putBoolean(".finished", true)
                    dialog.arguments = arguments
                } else {
                    fragment.preferenceHelper.putBoolean("huntingapp:connectivity.firmware_update_finished", true)
                }

                // Runs in both branches.
                fragment.viewModel.getLastSavedFirmwareVersionCommand.executeCommand()
            }
            4 -> {
                // Other command states leave keep-screen-on set.
                if (args == CommandStateType.Finished) {
                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            else -> {
                // Handles every caseIndex outside 0 to 4. The dialog is dismissed and the
                // reference cleared first, so later events don't reach it.
                fragment.firmwareProgressDialog?.dismissAllowingStateLoss()
                fragment.firmwareProgressDialog = null

                // No dialog may be shown after state is saved, so the failure is stored as a
                // preference flag instead.
                if (!fragment.isStateSaved) {
                    fragment.showSyncErrorDialog()
                } else {
                    fragment.preferenceHelper.putBoolean("huntingapp:connectivity.firmware_update_failed", true)
                }
            }
        }
    }
}

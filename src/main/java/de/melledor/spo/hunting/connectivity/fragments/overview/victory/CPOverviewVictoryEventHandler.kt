/*
 * Maps events on the Victory device screen to one reaction each: a handler instance is built with
 * a fixed caseIndex, and args carries the event payload, either a VictoryModel or a throwable that
 * is matched by type. Reactions run view model commands, navigate, or show snackbars and dialogs
 * through the fragment. Some indexes share identical bodies: 0 and 7, 4 and 11, and 5 and 12. Case
 * 9 and the fallback follow the same pattern, with different dialog texts and listeners.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory

import com.google.android.material.snackbar.Snackbar

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ThrowableCurrentDeviceConnected
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ThrowableOtherDeviceConnected
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ThrowableShowSyncToAppDialog
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ThrowableShowSyncToProductDialog
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.dialogs.SyncDialog

class CPOverviewVictoryEventHandler(
    private val fragment: CPOverviewVictoryFragment, private val caseIndex: Int
) : EventHandler<Any?> {
    override fun handle(args: Any?) {
        when (caseIndex) {
            0 -> fragment.navigator.checkPermissions()
            1 -> fragment.viewModel.loadVictoryCommand.execute(Unit)
            2 -> {
                // Records the deletion for analytics before leaving, then returns to the
                // navigation root.
                fragment.analyticsProvider.trackEvent(
                    ConnectedProductsEvent.EntryDeleted
                )

                fragment.navigator.popToRoot()
            }
            3 -> fragment.navigator.showOverview()
            4 -> {
                // args must be a VictoryModel; null or any other type throws here. The model is
                // saved and the overview shown before the snackbar.
                fragment.viewModel.saveCommand.execute(args as VictoryModel)
                fragment.navigator.showOverview()

                // The snackbar needs the fragment's binding and resources, so it is skipped once
                // the fragment is no longer added.
                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(R.string.cp_victory_sync_failed), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            5 -> {
                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(R.string.cp_victory_sync_success), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            // Payloads are matched by type. Demo mode shows the notice, the current device
            // restarts the connection, and another device raises the disconnect question; any
            // other payload is ignored.
            6 -> if (args is ThrowableDemoMode) {
                fragment.navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
            } else if (args is ThrowableCurrentDeviceConnected) {
                fragment.viewModel.restartConnectionCommand.executeCommand()
            } else if (args is ThrowableOtherDeviceConnected) {
                // The disconnect question is shown on the child fragment manager, tagged with the
                // fragment's class name.
                QuestionDialogFragment.newInstance(
                    10100L,
                    QuestionDataModel(
                        titleRes = R.string.cp_disconnect_question_title,
                        messageRes = R.string.cp_disconnect_question_message,
                        imageSubtitleRes = R.string.yes,
                        buttonTextRes = R.string.no
                    ),
                    false
                ).show(fragment.childFragmentManager, fragment.getClassName())
            }
            7 -> fragment.navigator.checkPermissions()
            // Runs the view model's sync-to-app command with no argument; case 10 does the same
            // for syncToProductCommand.
            8 -> fragment.viewModel.syncToAppCommand.executeCommand()
            9 -> {
                // Here a ThrowableCurrentDeviceConnected payload shows the Bluetooth-disabled
                // dialog rather than restarting the connection as case 6 does.
                if (args is ThrowableDemoMode) {
                    fragment.navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
                } else if (args is ThrowableCurrentDeviceConnected) {
                    fragment.showBluetoothDisabledDialog()
                } else if (args is ThrowableShowSyncToAppDialog) {
                    // All five labels are set through the dialog's binding and the listener is
                    // attached before show(), so the dialog appears with these texts and its
                    // buttons reach the listener.
                    SyncDialog(fragment.context).apply {
                        this.binding.title.setText(R.string.cp_victory_dialog_title)
                        this.binding.syncTextView2.setText(R.string.cp_victory_dialog_message)
                        this.binding.titleText.setText(R.string.cp_last_sync)
                        this.binding.cancelButton.setText(R.string.cancel)
                        this.binding.actionButton.setText(R.string.cp_victory_dialog_ignore)

                        listener = OpenSyncToAppDialogListener(fragment)
                        show()
                    }
                }
            }
            10 -> fragment.viewModel.syncToProductCommand.executeCommand()
            11 -> {
                // As in case 4, args must be a VictoryModel, and the snackbar needs the fragment
                // to be added.
                fragment.viewModel.saveCommand.execute(args as VictoryModel)
                fragment.navigator.showOverview()

                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(R.string.cp_victory_sync_failed), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            12 -> {
                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(R.string.cp_victory_sync_success), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            13 -> {
                // Reloads the Victory data, as case 1 does.
                fragment.viewModel.loadVictoryCommand.execute(Unit)
            }
            else ->
                if (args is ThrowableDemoMode) {
                    // Fallback for every caseIndex not listed above, including negative ones. It
                    // mirrors case 9 but matches ThrowableShowSyncToProductDialog and uses the
                    // alternative texts and the sync-to-product listener.
                    fragment.navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
                } else if (args is ThrowableCurrentDeviceConnected) {
                    fragment.showBluetoothDisabledDialog()
                } else if (args is ThrowableShowSyncToProductDialog) {
                    SyncDialog(fragment.context).apply {
                        this.binding.title.setText(R.string.cp_victory_dialog_title_alt)
                        this.binding.syncTextView2.setText(R.string.cp_victory_dialog_message_alt)
                        this.binding.titleText.setText(R.string.cp_last_sync)
                        this.binding.cancelButton.setText(R.string.cancel)
                        this.binding.actionButton.setText(R.string.cp_victory_dialog_ignore)

                        listener = OpenSyncToProductDialogListener(fragment)
                        show()
                    }
                }
        }
    }
}

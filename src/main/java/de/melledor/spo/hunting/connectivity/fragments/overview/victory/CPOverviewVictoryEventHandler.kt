package de.melledor.spo.hunting.connectivity.fragments.overview.victory

import com.google.android.material.snackbar.Snackbar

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

/**
 * Runs one fixed action per caseIndex, chosen at construction; any index above 13 uses the last
 * branch.
 */
class CPOverviewVictoryEventHandler(
    private val fragment: CPOverviewVictoryFragment, private val caseIndex: Int
) : EventHandler<Any?> {
    override fun handle(args: Any?) {
        when (caseIndex) {
            0 -> fragment.navigator.checkPermissions()
            1 -> fragment.viewModel.loadVictoryCommand.execute(Unit)
            2 -> {
                fragment.analyticsProvider.trackEvent(
                    ConnectedProductsEvent.EntryDeleted
                )

                fragment.navigator.popToRoot()
            }
            3 -> fragment.navigator.showOverview()
            4 -> {
                // args must be a VictoryModel. Null or any other type throws here, before
                // navigation.
                fragment.viewModel.saveCommand.execute(args as VictoryModel)
                fragment.navigator.showOverview()

                // getString and the binding need an attached fragment, so the snackbar is skipped
                // once it is detached.
                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(2132017631), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            5 -> {
                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(2132017623), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            // Only the first matching type acts. Any other args value is ignored.
            6 -> if (args is ThrowableDemoMode) {
                fragment.navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
            } else if (args is ThrowableCurrentDeviceConnected) {
                // Here a connected current device retries the connection. In case 9 and the last
                // branch, the same type opens the Bluetooth-disabled dialog instead.
                fragment.viewModel.restartConnectionCommand.executeCommand()
            } else if (args is ThrowableOtherDeviceConnected) {
                QuestionDialogFragment.newInstance(
                    10100L,
                    QuestionDataModel(
                        titleRes = 2132017651,
                        messageRes = 2132017542,
                        imageSubtitleRes = 2132020917,
                        buttonTextRes = 2132020469
                    ),
                    false
                ).show(fragment.childFragmentManager, fragment.getClassName())
            }
            7 -> fragment.navigator.checkPermissions()
            8 -> fragment.viewModel.syncToAppCommand.executeCommand()
            9 -> {
                if (args is ThrowableDemoMode) {
                    fragment.navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
                } else if (args is ThrowableCurrentDeviceConnected) {
                    fragment.showBluetoothDisabledDialog()
                } else if (args is ThrowableShowSyncToAppDialog) {
                    // The last-sync, start and ignore texts match the last branch; only the title,
                    // message and listener differ.
                    SyncDialog(fragment.context).apply {
                        this.binding.title.setText(2132017627)
                        this.binding.syncTextView2.setText(2132017626)
                        this.binding.titleText.setText(2132017622)
                        this.binding.cancelButton.setText(2132017438)
                        this.binding.actionButton.setText(2132017628)

                        // The listener is set before show() so the first button press reaches it.
                        listener = OpenSyncToAppDialogListener(fragment)
                        show()
                    }
                }
            }
            10 -> fragment.viewModel.syncToProductCommand.executeCommand()
            11 -> {
                // Same steps as case 4: post the update, return to the overview, then show the
                // snackbar if attached.
                fragment.viewModel.saveCommand.execute(args as VictoryModel)
                fragment.navigator.showOverview()

                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(2132017631), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            12 -> {
                // Same as case 5. With no model cast here, any args value is accepted.
                if (fragment.isAdded) {
                    Snackbar.make(
                        fragment.binding.coordinatorLayout,
                        fragment.getString(2132017623), Snackbar.LENGTH_LONG
                    ).show()
                }
            }
            13 -> {
                fragment.viewModel.loadVictoryCommand.execute(Unit)
            }
            else ->
                if (args is ThrowableDemoMode) {
                    fragment.navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
                } else if (args is ThrowableCurrentDeviceConnected) {
                    fragment.showBluetoothDisabledDialog()
                } else if (args is ThrowableShowSyncToProductDialog) {
                    // Mirrors case 9 for the sync-to-product direction, with its own title,
                    // message and listener.
                    SyncDialog(fragment.context).apply {
                        this.binding.title.setText(2132017630)
                        this.binding.syncTextView2.setText(2132017629)
                        this.binding.titleText.setText(2132017622)
                        this.binding.cancelButton.setText(2132017438)
                        this.binding.actionButton.setText(2132017628)

                        listener = OpenSyncToProductDialogListener(fragment)
                        show()
                    }
                }
        }
    }
}

package de.melledor.spo.hunting.connectivity.fragments.overview.victory

import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.shared.dialogs.SyncDialog

/**
 * Sync-to-app dialog: confirm starts the sync, the action hides the dialog from now on.
 */
class OpenSyncToAppDialogListener(private val fragment: CPOverviewVictoryFragment) : SyncDialog.OnResultListener {
    override fun onConfirm() {
        fragment.viewModel.syncToAppCommand.executeCommand()
    }

    override fun onCancel() = Unit

    override fun onAction() {
        fragment.viewModel.updateSyncToAppStateCommand.execute(true)
    }

    override fun onDismiss() = Unit
}

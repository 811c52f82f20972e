package de.melledor.spo.hunting.connectivity.fragments.overview.victory

import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.shared.dialogs.SyncDialog

/**
 * Sync-to-product dialog: confirm starts the sync, the action hides the dialog from now on.
 */
class OpenSyncToProductDialogListener(private val fragment: CPOverviewVictoryFragment) : SyncDialog.OnResultListener {
    override fun onConfirm() {
        fragment.viewModel.syncToProductCommand.executeCommand()
    }

    override fun onCancel() = Unit

    override fun onAction() {
        fragment.viewModel.updateSyncToProductStateCommand.execute(true)
    }

    override fun onDismiss() = Unit
}

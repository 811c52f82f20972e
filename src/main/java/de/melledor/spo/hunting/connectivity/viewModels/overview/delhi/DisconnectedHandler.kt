/*
 * Marks the view model as disconnected for any cause, a state that updateSyncState requires to be
 * true.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import de.melledor.spo.hunting.core.extensions.setBooleanValue

class DisconnectedHandler(private val viewModel: CPOverviewDelhiViewModel) :
    Function1<CPOverviewDelhiViewModel.DisconnectionCause, Unit> {
    override fun invoke(cause: CPOverviewDelhiViewModel.DisconnectionCause) {
        viewModel.isDisconnected.setBooleanValue(true)
    }
}

/*
 * Handles a SocketException like a finished reset by running onProductReseted; any other error is
 * re-emitted unchanged.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import io.reactivex.Single
import java.net.SocketException

class ResetAfterSocketErrorStep(
    private val viewModel: CPDti4SettingsViewModel
) : ((Throwable) -> Single<Unit>) {

    override fun invoke(p1: Throwable) = if (p1 is SocketException)
        CPDti4SettingsViewModel.onProductReseted(viewModel)
    else
        Single.error<Unit>(p1)
}

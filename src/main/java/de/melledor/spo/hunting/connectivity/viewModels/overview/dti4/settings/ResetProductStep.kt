/*
 * Runs the shared onProductReseted path for the view model, ignoring its Unit input.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import io.reactivex.Single

class ResetProductStep(
    private val viewModel: CPDti4SettingsViewModel
) : ((Unit) -> Single<Unit>) {

    override fun invoke(p1: Unit) =
        CPDti4SettingsViewModel.onProductReseted(viewModel)
}

/*
 * Adapts onProductReseted to a (Unit) -> Single<Unit> function, ignoring its Unit input.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import io.reactivex.Single

class FactoryResetFunction(
    private val viewModel: CPSingapurSettingsViewModel
) : (Unit) -> Single<Unit> {
    override fun invoke(unit: Unit): Single<Unit> {
        return viewModel.onProductReseted()
    }
}

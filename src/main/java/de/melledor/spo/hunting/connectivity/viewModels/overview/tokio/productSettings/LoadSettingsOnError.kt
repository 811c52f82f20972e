/*
 * Raises the view model's loadError when loadSettings fails; the error itself still propagates.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

class LoadSettingsOnError(private val viewModel: CPTokioProductSettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadError.set(true)
    }
}

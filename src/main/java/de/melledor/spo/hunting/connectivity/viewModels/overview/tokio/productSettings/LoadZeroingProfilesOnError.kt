/*
 * Raises loadError on a failed zeroing-profile load and ignores the throwable itself.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

class LoadZeroingProfilesOnError(private val viewModel: CPTokioProductSettingsViewModel) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.loadError.set(true)
    }
}

/*
 * Builds a CPTokioGalleryRootViewModel around the CPOverviewTokioRootViewModel taken from
 * rootProvider. No cast is needed because rootProvider is already typed.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryRootViewModel

import javax.inject.Provider

class CPOverviewTokioGalleryRootModule_ProvideViewModelFactory(
    module: CPOverviewTokioGalleryRootModule,
    rootProvider: Provider<CPOverviewTokioRootViewModel>
) : Any(), Factory<Any> {

    @JvmField val module: CPOverviewTokioGalleryRootModule
    @JvmField val rootProvider: Provider<CPOverviewTokioRootViewModel>

    init {
        this.module = module
        this.rootProvider = rootProvider
    }

    /**
     * Each call asks rootProvider once and wraps the result in a new view model, returned as Any.
     */
    override fun get(): Any {
        val viewModel = this.rootProvider.get()

        return CPTokioGalleryRootViewModel(viewModel)
    }
}

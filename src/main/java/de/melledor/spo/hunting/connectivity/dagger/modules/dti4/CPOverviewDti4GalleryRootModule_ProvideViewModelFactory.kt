/*
 * Creates the gallery root view model, whose only input is the DTI4 root view model supplied
 * through a Provider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryRootViewModel

import javax.inject.Provider

class CPOverviewDti4GalleryRootModule_ProvideViewModelFactory(
        module: CPOverviewDti4GalleryRootModule,
        rootViewModel: Provider<CPOverviewDti4RootViewModel>
) : Factory<CPDti4GalleryRootViewModel> {
    val module: CPOverviewDti4GalleryRootModule
    val rootViewModel: Provider<CPOverviewDti4RootViewModel>

    init {
        this.module = module
        this.rootViewModel = rootViewModel
    }

    /**
     * The root view model is requested on each call, so whether gallery view models share one root
     * view model depends on that provider's scope.
     */
    override fun get(): CPDti4GalleryRootViewModel {
        return CPDti4GalleryRootViewModel(rootViewModel.get())
    }
}

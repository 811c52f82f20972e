/*
 * Creates the DTI4 root view model from the connected-product service supplied by
 * DataModule_ProvidesCachedConnFactory alone. The settings, gallery root and overview view model
 * factories each take a Provider of this same view model type, and each get() here builds a new
 * instance.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class CPOverviewDti4RootModule_ProvideViewModelFactory(
        module: CPOverviewDti4RootModule,
        connectedProductService: DataModule_ProvidesCachedConnFactory
) : Factory<CPOverviewDti4RootViewModel> {
    val module: CPOverviewDti4RootModule
    val connectedProductService: Provider<IConnectedProductService>

    init {
        this.module = module
        this.connectedProductService = connectedProductService
    }

    override fun get(): CPOverviewDti4RootViewModel {
        return CPOverviewDti4RootViewModel(connectedProductService.get())
    }
}

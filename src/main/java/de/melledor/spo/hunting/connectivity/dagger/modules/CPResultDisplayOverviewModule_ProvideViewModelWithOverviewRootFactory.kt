/*
 * Builds a CPVictoryResultDisplayViewModel for the overview route by injecting
 * CPOverviewVictoryRootViewModel directly. The device-settings route instead unwraps it from the
 * settings root.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.resultdisplay.CPVictoryResultDisplayViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class CPResultDisplayOverviewModule_ProvideViewModelWithOverviewRootFactory(
    val module: CPResultDisplayOverviewModule,
    val rootModelProvider: Provider<CPOverviewVictoryRootViewModel>,
    serviceFactory: DataModule_ProvidesCachedConnFactory
) : Factory<CPVictoryResultDisplayViewModel> {

    val serviceProvider: Provider<IConnectedProductService> = serviceFactory

    /**
     * Both routes hand the constructor an overview root and the service, so the view model behaves
     * the same no matter which screen opened it.
     */
    override fun get(): CPVictoryResultDisplayViewModel {
        return CPVictoryResultDisplayViewModel(
            rootModelProvider.get(),
            serviceProvider.get()
        )
    }

}

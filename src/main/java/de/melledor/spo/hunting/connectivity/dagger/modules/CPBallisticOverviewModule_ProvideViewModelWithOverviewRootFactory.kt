/*
 * Builds a CPVictoryBallisticViewModel for the overview branch. It resolves the Victory overview
 * root view model and the connected-product service from providers, and passes the root itself
 * into the view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.ballistic.CPVictoryBallisticViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import javax.inject.Provider

class CPBallisticOverviewModule_ProvideViewModelWithOverviewRootFactory(
    val module: CPBallisticOverviewModule,
    val rootModelProvider: Provider<CPOverviewVictoryRootViewModel>,
    val serviceProvider: Provider<IConnectedProductService>
) : Factory<CPVictoryBallisticViewModel> {

    /**
     * A new view model is constructed per call, and both providers are queried each time. The root
     * passed here has type CPOverviewVictoryRootViewModel.
     */
    override fun get(): CPVictoryBallisticViewModel {
        val rootModel = rootModelProvider.get()
        val service = serviceProvider.get()
        return CPVictoryBallisticViewModel(rootModel, service)
    }
}

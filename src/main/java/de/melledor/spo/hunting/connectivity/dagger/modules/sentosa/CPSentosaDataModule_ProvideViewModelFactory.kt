/*
 * Creates the Sentosa data view model from three inputs: the overview root view model, the Sentosa
 * connection manager and the default data repository. At construction the repository factory is
 * recast into a Provider of CPSentosaDataRepository. The other two inputs arrive as providers
 * already, so they are stored unchanged.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.repository.CPSentosaDataRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPSentosaDataRepository_Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPDataSentosaViewModel

import javax.inject.Provider

class CPSentosaDataModule_ProvideViewModelFactory(
    val module: CPSentosaDataModule,
    val rootViewModelProvider: Provider<CPOverviewSentosaRootViewModel>,
    val connectionManagerProvider: Provider<ICPSentosaConnectionManager>,
    dataRepositoryFactory: DefaultCPSentosaDataRepository_Factory
) : Factory<Any> {

    val dataRepositoryProvider: Provider<CPSentosaDataRepository> = dataRepositoryFactory as Provider<CPSentosaDataRepository>

    /**
     * Returns a new CPDataSentosaViewModel on every call. Its arguments are fetched in order: root
     * view model, connection manager, repository. The caller sees the result only as Any.
     */
    override fun get(): Any =
        CPDataSentosaViewModel(
            rootViewModelProvider.get(),
            connectionManagerProvider.get(),
            dataRepositoryProvider.get()
        )
}

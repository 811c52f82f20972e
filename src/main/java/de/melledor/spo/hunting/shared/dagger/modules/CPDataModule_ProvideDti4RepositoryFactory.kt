/*
 * Dagger factory that builds a new DefaultDti4DataRepository on each get call, combining a TCP
 * request interface with a Dti4 datasource manager, and hands it out as ICPDti4DataRepository. The
 * module instance is stored but unused.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.interfaces.ICPDti4DatasourceManager
import de.melledor.spo.hunting.connectivity.repository.DefaultDti4DataRepository
import de.melledor.spo.hunting.connectivity.repository.ICPDti4DataRepository
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import javax.inject.Provider

class CPDataModule_ProvideDti4RepositoryFactory(module: CPDataModule, serviceProvider: Provider<ITCPRequestInterface>, datasourceManagerProvider: Provider<ICPDti4DatasourceManager>) : Factory<ICPDti4DataRepository> {
  @JvmField
  val module: CPDataModule

  @JvmField
  val serviceProvider: Provider<ITCPRequestInterface>

  @JvmField
  val datasourceManagerProvider: Provider<ICPDti4DatasourceManager>

  /**
   * Both providers are read on every call, so repositories are not shared between calls.
   */
  override fun get(): ICPDti4DataRepository {
    return DefaultDti4DataRepository(serviceProvider.get(), datasourceManagerProvider.get())
  }

  init {
    this.module = module
    this.serviceProvider = serviceProvider
    this.datasourceManagerProvider = datasourceManagerProvider
  }
}

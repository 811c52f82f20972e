/*
 * Dagger factory that builds a new DefaultCPSingapurDataRepository on each get call from a TCP
 * request interface and a Singapur datasource manager, typed as ICPSingapurDataRepository. The
 * module field is stored but unused.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.interfaces.ICPSingapurDatasourceManager
import de.melledor.spo.hunting.connectivity.repository.DefaultCPSingapurDataRepository
import de.melledor.spo.hunting.connectivity.repository.ICPSingapurDataRepository
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import javax.inject.Provider

/**
 * The TCP service comes in as the concrete TCPModule factory and is stored as
 * Provider<ITCPRequestInterface>, which compiles only because that factory implements the
 * interface.
 */
class CPDataModule_ProvideSingapurRepositoryFactory(module: CPDataModule, serviceProvider: TCPModule_ProvidesTCPServiceFactory, datasourceManagerProvider: Provider<ICPSingapurDatasourceManager>) : Factory<ICPSingapurDataRepository> {
  @JvmField
  val module: CPDataModule

  @JvmField
  val serviceProvider: Provider<ITCPRequestInterface>

  @JvmField
  val datasourceManagerProvider: Provider<ICPSingapurDatasourceManager>

  override fun get(): ICPSingapurDataRepository {
    return DefaultCPSingapurDataRepository(serviceProvider.get(), datasourceManagerProvider.get())
  }

  init {
    this.module = module
    this.serviceProvider = serviceProvider
    this.datasourceManagerProvider = datasourceManagerProvider
  }
}

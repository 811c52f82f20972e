/*
 * Provides a ShanghaiSyncDiffer to Dagger, realised as a DefaultShanghaiSyncDiffer built over the
 * Shanghai repository. The repository factory is cast to the repository interface provider type
 * once, at construction.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository_Factory
import de.melledor.spo.hunting.shared.tools.DefaultShanghaiSyncDiffer
import de.melledor.spo.hunting.shared.tools.ShanghaiSyncDiffer

import javax.inject.Provider

class CPOverviewShanghaiModule_ProvideLastSyncDifferFactory(
  val module: CPOverviewShanghaiModule,
  repository: DefaultCPShanghaiRepository_Factory,
) : Factory<ShanghaiSyncDiffer> {
  @Suppress("UNCHECKED_CAST")
  val repository: Provider<CPShanghaiRepository> = (repository as Provider<*>) as Provider<CPShanghaiRepository>

  /**
   * Callers see only the ShanghaiSyncDiffer type. Each get wraps the repository the provider
   * returns at that moment.
   */
  override fun get(): ShanghaiSyncDiffer = DefaultShanghaiSyncDiffer(repository.get())
}

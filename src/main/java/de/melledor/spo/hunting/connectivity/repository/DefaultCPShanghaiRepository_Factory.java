/*
 * Supplies the Shanghai repository to Dagger by combining a datasource manager from the
 * datasource-managers module, a Shanghai BLE controller interface and Shanghai preferences. Every
 * get() resolves the three providers and builds a new DefaultCPShanghaiRepository, typed as
 * CPShanghaiRepository.
 */
package de.melledor.spo.hunting.connectivity.repository;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController;
import de.melledor.spo.hunting.connectivity.dagger.modules.CPDatasourceManagersModule_ProvideShanghaiDatasourceManagerFactory;
import de.melledor.spo.hunting.connectivity.interfaces.ICPShanghaiDatasourceManager;
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCPShanghaiRepository_Factory implements Factory<CPShanghaiRepository> {
  public final Provider<ICPShanghaiDatasourceManager> datasourceManagerProvider;

  public final Provider<IShanghaiBleController> bleControllerProvider;

  public final Provider<ShanghaiPreferences> preferencesProvider;

  // The datasource manager must come from the module's provide-method factory. The other two are
  // raw Providers, and their values are cast to the field types only when get() runs.
  public DefaultCPShanghaiRepository_Factory(
      CPDatasourceManagersModule_ProvideShanghaiDatasourceManagerFactory datasourceManagerProvider,
      Provider bleControllerProvider,
      Provider preferencesProvider) {
    this.datasourceManagerProvider = datasourceManagerProvider;
    this.bleControllerProvider = bleControllerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final CPShanghaiRepository get() {
    // The order is manager, BLE controller, preferences, matching the repository constructor.
    return new DefaultCPShanghaiRepository(datasourceManagerProvider.get(), bleControllerProvider.get(), preferencesProvider.get());
  }
}

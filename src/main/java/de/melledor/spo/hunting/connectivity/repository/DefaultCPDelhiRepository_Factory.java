/*
 * Builds the Delhi repository for Dagger by combining a Delhi datasource manager with the Delhi
 * BLE controller, resolving both from their providers each time get() runs. Callers receive the
 * result as the CPDelhiRepository type.
 */
package de.melledor.spo.hunting.connectivity.repository;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.DelhiBleController;
import de.melledor.spo.hunting.connectivity.managers.CPDelhiDatasourceManager;
import de.melledor.spo.hunting.connectivity.managers.CPDelhiDatasourceManager_Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultCPDelhiRepository_Factory implements Factory<CPDelhiRepository> {
  public final Provider<CPDelhiDatasourceManager> datasourceManagerProvider;

  public final Provider<DelhiBleController> bleControllerProvider;

  // The datasource manager must come from its own Dagger factory class. The BLE controller arrives
  // as a raw Provider; if it yields anything other than a DelhiBleController, get() fails with a
  // ClassCastException.
  public DefaultCPDelhiRepository_Factory(
      CPDelhiDatasourceManager_Factory datasourceManagerProvider,
      Provider bleControllerProvider) {
    this.datasourceManagerProvider = datasourceManagerProvider;
    this.bleControllerProvider = bleControllerProvider;
  }

  @Override
  public final CPDelhiRepository get() {
    return new DefaultCPDelhiRepository(datasourceManagerProvider.get(), bleControllerProvider.get());
  }
}

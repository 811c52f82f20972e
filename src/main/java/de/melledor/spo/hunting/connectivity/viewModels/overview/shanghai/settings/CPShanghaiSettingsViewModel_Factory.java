/*
 * Creates CPShanghaiSettingsViewModel for Dagger from three providers: the default Shanghai
 * repository, the Shanghai overview root view model and the LegacyBluetoothController. Nothing is
 * resolved until get(), which fetches all three and passes them in the constructor's order.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.LegacyBluetoothController;
import de.melledor.spo.hunting.connectivity.repository.DefaultCPShanghaiRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel;

import javax.inject.Provider;

public final class CPShanghaiSettingsViewModel_Factory implements Factory<CPShanghaiSettingsViewModel> {
  public final Provider<DefaultCPShanghaiRepository> repositoryProvider;

  public final Provider<CPOverviewShanghaiRootViewModel> rootProvider;

  /**
   * The Bluetooth controller is the only dependency here that the remote-control factory does not
   * also take. Otherwise both factories use the same repository and root types.
   */
  public final Provider<LegacyBluetoothController> bluetoothProvider;

  public CPShanghaiSettingsViewModel_Factory(
      Provider<DefaultCPShanghaiRepository> repositoryProvider,
      Provider<CPOverviewShanghaiRootViewModel> rootProvider,
      Provider<LegacyBluetoothController> bluetoothProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rootProvider = rootProvider;
    this.bluetoothProvider = bluetoothProvider;
  }

  @Override
  public CPShanghaiSettingsViewModel get() {
    return new CPShanghaiSettingsViewModel(
        repositoryProvider.get(),
        rootProvider.get(),
        bluetoothProvider.get());
  }
}

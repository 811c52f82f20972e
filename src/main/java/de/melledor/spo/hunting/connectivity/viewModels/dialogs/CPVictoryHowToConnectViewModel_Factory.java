/*
 * Dagger factory that builds a CPVictoryHowToConnectViewModel from the legacy Bluetooth connector,
 * the connected-product service and analytics, all requested by interface type. Each get call
 * creates a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector;

import javax.inject.Provider;

public final class CPVictoryHowToConnectViewModel_Factory implements Factory {
   public final Provider<ILegacyBluetoothConnector> bluetoothConnectorProvider;

   public final Provider<IConnectedProductService> connectedProductServiceProvider;

   public final Provider<IAnalyticsProvider> analyticsProviderProvider;

   public CPVictoryHowToConnectViewModel_Factory(
         Provider<ILegacyBluetoothConnector> bluetoothConnectorProvider,
         Provider<IConnectedProductService> connectedProductServiceProvider,
         Provider<IAnalyticsProvider> analyticsProviderProvider) {
      this.bluetoothConnectorProvider = bluetoothConnectorProvider;
      this.connectedProductServiceProvider = connectedProductServiceProvider;
      this.analyticsProviderProvider = analyticsProviderProvider;
   }

   @Override
   public final Object get() {
      // The connector is read first and analytics last; if any provider throws, no view model is
      // returned.
      return new CPVictoryHowToConnectViewModel(
            bluetoothConnectorProvider.get(),
            connectedProductServiceProvider.get(),
            analyticsProviderProvider.get());
   }
}

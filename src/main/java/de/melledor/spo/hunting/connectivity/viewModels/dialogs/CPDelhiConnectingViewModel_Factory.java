/*
 * Dagger factory that builds a CPDelhiConnectingViewModel from the Delhi Bluetooth controller, the
 * connected-products service and the Delhi connection manager. Each get creates a new view model
 * and reads all three providers once.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;

import javax.inject.Provider;

public final class CPDelhiConnectingViewModel_Factory implements Factory {
   public final Provider<IDelhiBluetoothController> bluetoothControllerProvider;

   public final Provider<ConnectedProductsService> connectedProductsServiceProvider;

   public final Provider<ICPDelhiConnectionManager> connectionManagerProvider;

   public CPDelhiConnectingViewModel_Factory(
         Provider<IDelhiBluetoothController> bluetoothControllerProvider,
         Provider<ConnectedProductsService> connectedProductsServiceProvider,
         Provider<ICPDelhiConnectionManager> connectionManagerProvider) {
      // Only stored here; the providers are not called until get runs.
      this.bluetoothControllerProvider = bluetoothControllerProvider;
      this.connectedProductsServiceProvider = connectedProductsServiceProvider;
      this.connectionManagerProvider = connectionManagerProvider;
   }

   @Override
   public final Object get() {
      // Values are read in argument order, so an exception from the controller provider stops
      // construction before the other two are read.
      return new CPDelhiConnectingViewModel(
            bluetoothControllerProvider.get(),
            connectedProductsServiceProvider.get(),
            connectionManagerProvider.get());
   }
}

/*
 * Creates a CPDelhiConnectingViewModel for Dagger from a Delhi Bluetooth controller, the
 * ConnectedProductsService and a Delhi connection manager. The constructor only stores the module
 * and the three providers. get() resolves them and forwards the values through the static
 * bindDelhiConnectingViewModel, which calls the module method and turns a null result into a
 * NullPointerException.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiConnectingViewModel;

import javax.inject.Provider;

public final class CPDelhiGalleryConnectingModule_BindDelhiConnectingViewModelFactory implements Factory {
  public final CPDelhiGalleryConnectingModule module;

  public final Provider<IDelhiBluetoothController> bluetoothControllerProvider;

  public final Provider<ConnectedProductsService> connectedProductsServiceProvider;

  public final Provider<ICPDelhiConnectionManager> connectionManagerProvider;

  public CPDelhiGalleryConnectingModule_BindDelhiConnectingViewModelFactory(
      CPDelhiGalleryConnectingModule module,
      Provider<IDelhiBluetoothController> bluetoothControllerProvider,
      Provider<ConnectedProductsService> connectedProductsServiceProvider,
      Provider<ICPDelhiConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.bluetoothControllerProvider = bluetoothControllerProvider;
    this.connectedProductsServiceProvider = connectedProductsServiceProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public final Object get() {
    // Providers are resolved in the order controller, service, connection manager each time get()
    // runs. Nothing is memoized in this class, so nothing here makes repeated calls share one view
    // model.
    return bindDelhiConnectingViewModel(
        module,
        bluetoothControllerProvider.get(),
        connectedProductsServiceProvider.get(),
        connectionManagerProvider.get());
  }

  public static CPDelhiConnectingViewModel bindDelhiConnectingViewModel(
      CPDelhiGalleryConnectingModule instance,
      IDelhiBluetoothController bluetoothController,
      ConnectedProductsService connectedProductsService,
      ICPDelhiConnectionManager connectionManager) {
    // The static form lets code supply dependencies it has already resolved without going through
    // providers.
    return Preconditions.checkNotNullFromProvides(
        instance.bindDelhiConnectingViewModel(
            bluetoothController,
            connectedProductsService,
            connectionManager));
  }
}

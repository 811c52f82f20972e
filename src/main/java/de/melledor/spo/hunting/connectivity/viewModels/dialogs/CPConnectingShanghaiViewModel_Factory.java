/*
 * Dagger factory that builds a new CPConnectingShanghaiViewModel on each get and passes it the
 * Shanghai BLE controller and the connected-products service from its two providers.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController;
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService;

import javax.inject.Provider;

public final class CPConnectingShanghaiViewModel_Factory implements Factory {
   public final Provider<IShanghaiBleController> bleControllerProvider;

   public final Provider<ConnectedProductsService> connectedProductsServiceProvider;

   public CPConnectingShanghaiViewModel_Factory(
         Provider<IShanghaiBleController> bleControllerProvider,
         Provider<ConnectedProductsService> connectedProductsServiceProvider) {
      this.bleControllerProvider = bleControllerProvider;
      this.connectedProductsServiceProvider = connectedProductsServiceProvider;
   }

   @Override
   public final Object get() {
      // Both providers are read here, in argument order, so the view model gets whatever they
      // supply at the moment get is called, not at construction.
      return new CPConnectingShanghaiViewModel(
            bleControllerProvider.get(),
            connectedProductsServiceProvider.get());
   }
}

/*
 * Dagger factory that builds a new CPShanghaiFirmwareProgressViewModel on each get and passes it
 * the Shanghai BLE controller held as shanghaiUpdaterProvider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController;

import javax.inject.Provider;

public final class CPShanghaiFirmwareProgressViewModel_Factory implements Factory {
   public final Provider<IShanghaiBleController> shanghaiUpdaterProvider;

   public CPShanghaiFirmwareProgressViewModel_Factory(
         Provider<IShanghaiBleController> shanghaiUpdaterProvider) {
      this.shanghaiUpdaterProvider = shanghaiUpdaterProvider;
   }

   @Override
   public final Object get() {
      return new CPShanghaiFirmwareProgressViewModel(shanghaiUpdaterProvider.get());
   }
}

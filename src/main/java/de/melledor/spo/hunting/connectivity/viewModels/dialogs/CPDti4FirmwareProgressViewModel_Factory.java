/*
 * Dagger factory that builds a new CPDti4FirmwareProgressViewModel on each get and hands it the
 * Dti4 firmware updater from its single provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater;

import javax.inject.Provider;

public final class CPDti4FirmwareProgressViewModel_Factory implements Factory {
   public final Provider<ICPDti4FirmwareUpdater> firmwareUpdaterProvider;

   public CPDti4FirmwareProgressViewModel_Factory(
         Provider<ICPDti4FirmwareUpdater> firmwareUpdaterProvider) {
      this.firmwareUpdaterProvider = firmwareUpdaterProvider;
   }

   @Override
   public final Object get() {
      return new CPDti4FirmwareProgressViewModel(firmwareUpdaterProvider.get());
   }
}

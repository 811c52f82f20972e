/*
 * Dagger factory that builds a new CPDti4FirmwareReconnectViewModel on each get and hands it the
 * Dti4 firmware updater taken from dti4UpdaterProvider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater;

import javax.inject.Provider;

public final class CPDti4FirmwareReconnectViewModel_Factory implements Factory {
   public final Provider<ICPDti4FirmwareUpdater> dti4UpdaterProvider;

   public CPDti4FirmwareReconnectViewModel_Factory(
         Provider<ICPDti4FirmwareUpdater> dti4UpdaterProvider) {
      this.dti4UpdaterProvider = dti4UpdaterProvider;
   }

   @Override
   public final Object get() {
      return new CPDti4FirmwareReconnectViewModel(dti4UpdaterProvider.get());
   }
}

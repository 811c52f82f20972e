/*
 * Dagger factory that builds a new CPSingapurFirmwareReconnectViewModel on each get and passes it
 * the Singapur firmware updater from its single provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.ICPSingapurFirmwareUpdater;

import javax.inject.Provider;

public final class CPSingapurFirmwareReconnectViewModel_Factory implements Factory {
   public final Provider<ICPSingapurFirmwareUpdater> singapurUpdaterProvider;

   public CPSingapurFirmwareReconnectViewModel_Factory(
         Provider<ICPSingapurFirmwareUpdater> singapurUpdaterProvider) {
      this.singapurUpdaterProvider = singapurUpdaterProvider;
   }

   @Override
   public final Object get() {
      return new CPSingapurFirmwareReconnectViewModel(singapurUpdaterProvider.get());
   }
}

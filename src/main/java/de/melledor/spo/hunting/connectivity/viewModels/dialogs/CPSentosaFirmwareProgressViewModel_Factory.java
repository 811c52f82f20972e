/*
 * Dagger factory that builds a new CPSentosaFirmwareProgressViewModel on each get from the Sentosa
 * connection manager and the Sentosa firmware provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.shared.data.database.providers.SentosaFirmwareProvider;

import javax.inject.Provider;

public final class CPSentosaFirmwareProgressViewModel_Factory implements Factory {
   public final Provider<ICPSentosaConnectionManager> connectionManagerProvider;

   public final Provider<SentosaFirmwareProvider> firmwareProviderProvider;

   public CPSentosaFirmwareProgressViewModel_Factory(
         Provider<ICPSentosaConnectionManager> connectionManagerProvider,
         Provider<SentosaFirmwareProvider> firmwareProviderProvider) {
      this.connectionManagerProvider = connectionManagerProvider;
      this.firmwareProviderProvider = firmwareProviderProvider;
   }

   @Override
   public final Object get() {
      // The connection manager is read before the firmware provider, and both are read on every
      // call.
      return new CPSentosaFirmwareProgressViewModel(
            connectionManagerProvider.get(),
            firmwareProviderProvider.get());
   }
}

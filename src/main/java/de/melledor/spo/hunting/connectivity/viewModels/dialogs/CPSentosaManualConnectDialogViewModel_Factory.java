/*
 * Dagger factory that builds a new CPSentosaManualConnectDialogViewModel on each get and passes it
 * the encryption helper from its only provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper;

import javax.inject.Provider;

public final class CPSentosaManualConnectDialogViewModel_Factory implements Factory {
   public final Provider<CPEncryptionHelper> encryptionHelperProvider;

   public CPSentosaManualConnectDialogViewModel_Factory(
         Provider<CPEncryptionHelper> encryptionHelperProvider) {
      this.encryptionHelperProvider = encryptionHelperProvider;
   }

   @Override
   public final Object get() {
      return new CPSentosaManualConnectDialogViewModel(encryptionHelperProvider.get());
   }
}

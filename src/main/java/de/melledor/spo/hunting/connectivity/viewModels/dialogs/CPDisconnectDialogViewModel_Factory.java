/*
 * Dagger factory that builds a new CPDisconnectDialogViewModel on each get and gives it the
 * disconnect-dialog shared-prefs provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.providers.CPDisconnectDialogSharedPrefsProvider;

import javax.inject.Provider;

public final class CPDisconnectDialogViewModel_Factory implements Factory {
   public final Provider<CPDisconnectDialogSharedPrefsProvider> sharedPrefsProviderProvider;

   public CPDisconnectDialogViewModel_Factory(
         Provider<CPDisconnectDialogSharedPrefsProvider> sharedPrefsProviderProvider) {
      this.sharedPrefsProviderProvider = sharedPrefsProviderProvider;
   }

   @Override
   public final Object get() {
      // The provider is read here on every call rather than cached in the factory.
      return new CPDisconnectDialogViewModel(sharedPrefsProviderProvider.get());
   }
}

/*
 * Dagger factory that builds a CPHavannaChangePasswordDialogViewModel on each get. Its root
 * provider supplies a CPOverviewSingapurRootViewModel, so this Havanna dialog uses the Singapur
 * overview root, together with the connected-product service and the encryption helper.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper;

import javax.inject.Provider;

public final class CPHavannaChangePasswordDialogViewModel_Factory implements Factory {
   public final Provider<CPOverviewSingapurRootViewModel> rootProvider;

   public final Provider<IConnectedProductService> serviceProvider;

   public final Provider<IEncryptionHelper> encryptionHelperProvider;

   public CPHavannaChangePasswordDialogViewModel_Factory(
         Provider<CPOverviewSingapurRootViewModel> rootProvider,
         Provider<IConnectedProductService> serviceProvider,
         Provider<IEncryptionHelper> encryptionHelperProvider) {
      this.rootProvider = rootProvider;
      this.serviceProvider = serviceProvider;
      this.encryptionHelperProvider = encryptionHelperProvider;
   }

   @Override
   public final Object get() {
      // The three providers are read in argument order at call time; if one throws, no view model
      // is built.
      return new CPHavannaChangePasswordDialogViewModel(
            rootProvider.get(),
            serviceProvider.get(),
            encryptionHelperProvider.get());
   }
}

/*
 * Dagger factory that builds a CPDti4ChangePasswordDialogViewModel from the Dti4 overview root
 * view model, the connected-product service interface and the encryption helper interface. Each
 * get reads all three providers once and creates a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper;

import javax.inject.Provider;

public final class CPDti4ChangePasswordDialogViewModel_Factory implements Factory {
   public final Provider<CPOverviewDti4RootViewModel> rootProvider;

   public final Provider<IConnectedProductService> serviceProvider;

   public final Provider<IEncryptionHelper> encryptionHelperProvider;

   public CPDti4ChangePasswordDialogViewModel_Factory(
         Provider<CPOverviewDti4RootViewModel> rootProvider,
         Provider<IConnectedProductService> serviceProvider,
         Provider<IEncryptionHelper> encryptionHelperProvider) {
      this.rootProvider = rootProvider;
      this.serviceProvider = serviceProvider;
      this.encryptionHelperProvider = encryptionHelperProvider;
   }

   @Override
   public final Object get() {
      // Root is read first, then the service, then the encryption helper; an exception from any of
      // them stops construction.
      return new CPDti4ChangePasswordDialogViewModel(
            rootProvider.get(),
            serviceProvider.get(),
            encryptionHelperProvider.get());
   }
}

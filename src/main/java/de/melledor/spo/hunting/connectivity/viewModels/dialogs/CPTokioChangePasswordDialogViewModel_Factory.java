/*
 * Dagger factory that builds a CPTokioChangePasswordDialogViewModel from the Tokio overview root
 * view model, the connected-product service, the Tokio product service and the encryption helper.
 * All four dependencies are requested through interfaces or view-model types. Each get reads every
 * provider once and creates a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService;
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper;

import javax.inject.Provider;

public final class CPTokioChangePasswordDialogViewModel_Factory implements Factory {
   public final Provider<CPOverviewTokioRootViewModel> rootProvider;

   public final Provider<IConnectedProductService> serviceProvider;

   public final Provider<ITokioProductService> tokioProductServiceProvider;

   public final Provider<IEncryptionHelper> encryptionHelperProvider;

   /**
    * Only keeps the providers; none is called until a view model is requested.
    */
   public CPTokioChangePasswordDialogViewModel_Factory(
         Provider<CPOverviewTokioRootViewModel> rootProvider,
         Provider<IConnectedProductService> serviceProvider,
         Provider<ITokioProductService> tokioProductServiceProvider,
         Provider<IEncryptionHelper> encryptionHelperProvider) {
      this.rootProvider = rootProvider;
      this.serviceProvider = serviceProvider;
      this.tokioProductServiceProvider = tokioProductServiceProvider;
      this.encryptionHelperProvider = encryptionHelperProvider;
   }

   @Override
   public final Object get() {
      // Providers are read in argument order, so an exception from the root provider stops
      // construction before the services are read.
      return new CPTokioChangePasswordDialogViewModel(
            rootProvider.get(),
            serviceProvider.get(),
            tokioProductServiceProvider.get(),
            encryptionHelperProvider.get());
   }
}

/*
 * Dagger factory that builds a CPDisconnectFailedDialogViewModel with connection managers for five
 * product families: Singapur, Dti4, Delhi, Sentosa and Tokio. The Singapur, Dti4 and Tokio
 * managers are requested as concrete classes, and the Delhi and Sentosa managers as interfaces.
 * Each get creates a new view model and reads every provider once.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;

import javax.inject.Provider;

public final class CPDisconnectFailedDialogViewModel_Factory implements Factory {
   public final Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider;

   public final Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider;

   /**
    * Requested by interface type, so any implementation bound to ICPDelhiConnectionManager is
    * accepted; the Sentosa field below works the same way.
    */
   public final Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider;

   public final Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider;

   public final Provider<CPTokioConnectionManager> tokioConnectionManagerProvider;

   /**
    * The constructor only stores the providers; none is called until get runs.
    */
   public CPDisconnectFailedDialogViewModel_Factory(
         Provider<CPSingapurConnectionManager> singapurConnectionManagerProvider,
         Provider<CPDti4ConnectionManager> dti4ConnectionManagerProvider,
         Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider,
         Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider,
         Provider<CPTokioConnectionManager> tokioConnectionManagerProvider) {
      this.singapurConnectionManagerProvider = singapurConnectionManagerProvider;
      this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider;
      this.delhiConnectionManagerProvider = delhiConnectionManagerProvider;
      this.sentosaConnectionManagerProvider = sentosaConnectionManagerProvider;
      this.tokioConnectionManagerProvider = tokioConnectionManagerProvider;
   }

   @Override
   public final Object get() {
      // Providers are read in argument order; if one throws, the later ones are not read and no
      // view model is returned.
      return new CPDisconnectFailedDialogViewModel(
            singapurConnectionManagerProvider.get(),
            dti4ConnectionManagerProvider.get(),
            delhiConnectionManagerProvider.get(),
            sentosaConnectionManagerProvider.get(),
            tokioConnectionManagerProvider.get());
   }
}

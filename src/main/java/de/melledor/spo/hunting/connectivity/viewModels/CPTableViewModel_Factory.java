/*
 * Dagger factory that builds a new CPTableViewModel on each get and passes it the CPRootViewModel
 * that rootProvider currently supplies.
 */
package de.melledor.spo.hunting.connectivity.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CPTableViewModel_Factory implements Factory {
   public final Provider<CPRootViewModel> rootProvider;

   public CPTableViewModel_Factory(Provider<CPRootViewModel> rootProvider) {
      this.rootProvider = rootProvider;
   }

   @Override
   public final Object get() {
      return new CPTableViewModel(rootProvider.get());
   }
}

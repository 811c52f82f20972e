/*
 * Dagger factory whose get builds a new CPProductsCardsViewModel, with no dependencies, on every
 * call.
 */
package de.melledor.spo.hunting.connectivity.viewModels;

import dagger.internal.Factory;

public final class CPProductsCardsViewModel_Factory implements Factory {
   static {
      new CPProductsCardsViewModel_Factory();
   }

   @Override
   public final Object get() {
      return new CPProductsCardsViewModel();
   }
}

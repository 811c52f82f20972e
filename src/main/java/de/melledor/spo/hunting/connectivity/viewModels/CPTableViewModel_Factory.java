package de.melledor.spo.hunting.connectivity.viewModels;

import dagger.internal.Factory;

public final class CPTableViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}

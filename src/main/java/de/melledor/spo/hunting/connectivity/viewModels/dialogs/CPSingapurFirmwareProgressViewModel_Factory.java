package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

public final class CPSingapurFirmwareProgressViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}

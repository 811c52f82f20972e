package de.melledor.spo.hunting.connectivity.viewModels.dialogs;

import dagger.internal.Factory;

public final class CPDelhiCalibrationInfoDialogViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}

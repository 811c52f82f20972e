package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.data;

import dagger.internal.Factory;

public final class CPDataDti4ViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

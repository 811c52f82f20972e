package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.livestream;

import dagger.internal.Factory;

public final class CPDti4LivestreamDemoViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;

public final class CPOverviewDelhiModule_ProvideLastSyncDifferFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

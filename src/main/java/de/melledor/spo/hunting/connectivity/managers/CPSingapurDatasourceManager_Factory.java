package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

public final class CPSingapurDatasourceManager_Factory implements Factory {
  @Override
  public final Object get() {
    // Touching the static field initializes the manager class before failing.
    int marker = CPSingapurDatasourceManager.initializationMarker;
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

public final class CPTokioDatasourceManager_Factory implements Factory {
  @Override
  public final Object get() {
    // Touching the static field initializes the manager class before failing.
    int marker = CPTokioDatasourceManager.initializationMarker;
    throw null;
  }
}

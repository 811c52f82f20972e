package de.melledor.spo.hunting.connectivity.helpers.handlers;

import dagger.internal.Factory;

public final class WifiConnectionLegacyHandler_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.helpers.handlers;

import dagger.internal.Factory;

public final class WifiConnectHandlerProvider_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

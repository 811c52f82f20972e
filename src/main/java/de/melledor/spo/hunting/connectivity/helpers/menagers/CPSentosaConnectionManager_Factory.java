package de.melledor.spo.hunting.connectivity.helpers.menagers;

import dagger.internal.Factory;

public final class CPSentosaConnectionManager_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

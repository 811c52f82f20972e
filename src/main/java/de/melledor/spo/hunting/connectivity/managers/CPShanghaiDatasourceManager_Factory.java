package de.melledor.spo.hunting.connectivity.managers;

import dagger.internal.Factory;

public final class CPShanghaiDatasourceManager_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.internal.Factory;

public final class CPProgressModule_ProvideNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

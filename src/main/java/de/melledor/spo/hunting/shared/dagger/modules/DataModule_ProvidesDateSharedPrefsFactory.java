package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

public final class DataModule_ProvidesDateSharedPrefsFactory
    implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

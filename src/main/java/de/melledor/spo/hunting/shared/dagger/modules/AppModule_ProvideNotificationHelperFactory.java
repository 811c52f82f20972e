package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

public final class AppModule_ProvideNotificationHelperFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.shared.providers.settings;

import dagger.internal.Factory;

public final class MyProductFilterSettings_Factory implements Factory<MyProductFilterSettings> {
  @Override
  public MyProductFilterSettings get() {
    throw null;
  }
}

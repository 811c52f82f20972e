package de.melledor.spo.hunting.settings.viewmodels;

import dagger.internal.Factory;

public final class SettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings;

import dagger.internal.Factory;

public final class CPDelhiDisplaySettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.colors;

import dagger.internal.Factory;

public final class CPDelhiColorSchemeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

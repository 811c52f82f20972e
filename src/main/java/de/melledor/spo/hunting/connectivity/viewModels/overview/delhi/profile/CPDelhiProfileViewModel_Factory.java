package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.profile;

import dagger.internal.Factory;

public final class CPDelhiProfileViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream;

import dagger.internal.Factory;

public final class CPDelhiLivestreamViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream;

import dagger.internal.Factory;

public final class CPDelhiLivestreamNavigator_Factory implements Factory<CPDelhiLivestreamNavigator> {
  @Override
  public CPDelhiLivestreamNavigator get() {
    throw null;
  }

}

package de.melledor.spo.hunting.selteria.presentation.navigation;

import dagger.internal.Factory;

public final class HuntingGroundMapCreateAreaNavigator_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

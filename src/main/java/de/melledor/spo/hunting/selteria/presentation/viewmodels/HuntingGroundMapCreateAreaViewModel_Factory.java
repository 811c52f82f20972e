package de.melledor.spo.hunting.selteria.presentation.viewmodels;

import dagger.internal.Factory;

public final class HuntingGroundMapCreateAreaViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

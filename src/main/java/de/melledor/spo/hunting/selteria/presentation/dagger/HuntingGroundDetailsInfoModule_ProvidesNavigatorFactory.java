package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;

public final class HuntingGroundDetailsInfoModule_ProvidesNavigatorFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}

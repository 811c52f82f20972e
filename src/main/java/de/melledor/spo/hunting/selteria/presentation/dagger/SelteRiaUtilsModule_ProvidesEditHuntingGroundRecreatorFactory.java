package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;

public final class SelteRiaUtilsModule_ProvidesEditHuntingGroundRecreatorFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

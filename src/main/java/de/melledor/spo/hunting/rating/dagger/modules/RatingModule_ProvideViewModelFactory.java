package de.melledor.spo.hunting.rating.dagger.modules;

import dagger.internal.Factory;

public final class RatingModule_ProvideViewModelFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.tutorial.dagger.modules;

import dagger.internal.Factory;

public final class TutorialModule_ProviderViewModelFactory implements Factory {
  /**
   * get() never returns: throwing null raises a NullPointerException.
   */
  @Override
  public final Object get() {
    throw null;
  }
}

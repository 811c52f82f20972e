package de.melledor.spo.hunting.tutorial.dagger.modules;

import dagger.internal.Factory;

public final class TutorialActivityModule_ProviderNavigatorFactory implements Factory {
  /**
   * get() never returns: throwing null raises a NullPointerException.
   */
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.splash.viewmodels;

import dagger.internal.Factory;

public final class SplashScreenViewModel_Factory implements Factory {
  /**
   * get() never returns: throwing null raises a NullPointerException.
   */
  @Override
  public final Object get() {
    throw null;
  }
}

package de.melledor.spo.hunting.shared.helpers;

import dagger.internal.Factory;

/**
 * Dagger factory; every get() call builds a new AppVersionHelper and keeps no instance.
 */
public final class AppVersionHelper_Factory implements Factory<AppVersionHelper> {
  @Override
  public AppVersionHelper get() {
    return new AppVersionHelper();
  }
}

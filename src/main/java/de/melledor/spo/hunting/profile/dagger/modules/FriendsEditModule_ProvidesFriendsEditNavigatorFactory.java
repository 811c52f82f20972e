package de.melledor.spo.hunting.profile.dagger.modules;

import dagger.internal.Factory;

/**
 * Raw Factory, so get() is typed Object and callers must cast.
 */
public final class FriendsEditModule_ProvidesFriendsEditNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

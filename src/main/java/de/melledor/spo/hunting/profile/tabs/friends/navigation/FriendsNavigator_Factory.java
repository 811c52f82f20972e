package de.melledor.spo.hunting.profile.tabs.friends.navigation;

import dagger.internal.Factory;

/**
 * Raw Factory, so get() is typed Object and callers must cast.
 */
public final class FriendsNavigator_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

/*
 * A Dagger Factory that builds a new FriendsNavigator on every get call from the FriendsFragment
 * supplied by fragmentProvider, with no caching.
 */
package de.melledor.spo.hunting.profile.tabs.friends.navigation;

import dagger.internal.Factory;

import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsFragment;

import javax.inject.Provider;

public final class FriendsNavigator_Factory implements Factory {
  public final Provider<FriendsFragment> fragmentProvider;

  public FriendsNavigator_Factory(Provider<FriendsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    return new FriendsNavigator(fragmentProvider.get());
  }
}

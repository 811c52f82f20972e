/*
 * A Dagger Factory that builds a FriendsEditViewModel with its constructor, passing the
 * IUserFriendsService taken from userFriendsServiceProvider.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService;

import javax.inject.Provider;

public final class FriendsEditViewModel_Factory implements Factory {
  public final Provider<IUserFriendsService> userFriendsServiceProvider;

  public FriendsEditViewModel_Factory(Provider<IUserFriendsService> userFriendsServiceProvider) {
    this.userFriendsServiceProvider = userFriendsServiceProvider;
  }

  @Override
  public final Object get() {
    // Every call builds a separate view model and asks the provider for the service again.
    return new FriendsEditViewModel(userFriendsServiceProvider.get());
  }
}

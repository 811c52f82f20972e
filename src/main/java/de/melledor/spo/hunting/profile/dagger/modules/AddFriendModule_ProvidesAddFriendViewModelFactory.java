/*
 * Adapts the AddFriendModule method that builds an AddFriendViewModel into a Dagger Factory. On
 * each request it takes the user friends service from its provider.
 */
package de.melledor.spo.hunting.profile.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.AddFriendViewModel;

import javax.inject.Provider;

public final class AddFriendModule_ProvidesAddFriendViewModelFactory implements Factory {
  public final AddFriendModule module;

  public final Provider<IUserFriendsService> userFriendsServiceProvider;

  public AddFriendModule_ProvidesAddFriendViewModelFactory(
      AddFriendModule module,
      Provider<IUserFriendsService> userFriendsServiceProvider) {
    this.module = module;
    this.userFriendsServiceProvider = userFriendsServiceProvider;
  }

  /**
   * Every call asks the service provider again and runs the module method anew, and nothing is
   * cached here.
   */
  @Override
  public final Object get() {
    return providesAddFriendViewModel(module, userFriendsServiceProvider.get());
  }

  /**
   * Throws NullPointerException when the module method returns null, so a null view model never
   * reaches injection.
   */
  public static AddFriendViewModel providesAddFriendViewModel(
      AddFriendModule instance,
      IUserFriendsService userFriendsService) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAddFriendViewModel(userFriendsService));
  }
}

/*
 * Wraps the FriendsEditModule method that builds an IFriendsEditNavigator into a Dagger Factory
 * and feeds it the FriendsEditFragment obtained from fragmentProvider.
 */
package de.melledor.spo.hunting.profile.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsEditFragment;
import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsEditNavigator;

import javax.inject.Provider;

public final class FriendsEditModule_ProvidesFriendsEditNavigatorFactory implements Factory {
  public final FriendsEditModule module;

  public final Provider<FriendsEditFragment> fragmentProvider;

  public FriendsEditModule_ProvidesFriendsEditNavigatorFactory(
      FriendsEditModule module,
      Provider<FriendsEditFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    // Each get resolves the fragment first and then calls the module. If the module returns a null
    // navigator, the static method below fails with NullPointerException.
    return providesFriendsEditNavigator(module, fragmentProvider.get());
  }

  /**
   * Can be called directly with a fragment that is already at hand, without going through the
   * providers.
   */
  public static IFriendsEditNavigator providesFriendsEditNavigator(
      FriendsEditModule instance,
      FriendsEditFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providesFriendsEditNavigator(fragment));
  }
}

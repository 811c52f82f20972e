/*
 * Exposes the FriendsNavigator produced by navigatorProvider as an IFriendsNavigator by passing it
 * through FriendsModule.providesFriendsNavigator, wrapped as a Dagger Factory.
 */
package de.melledor.spo.hunting.profile.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.profile.tabs.friends.navigation.FriendsNavigator;
import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsNavigator;

import javax.inject.Provider;

public final class FriendsModule_ProvidesFriendsNavigatorFactory implements Factory {
  public final FriendsModule module;

  public final Provider<FriendsNavigator> navigatorProvider;

  public FriendsModule_ProvidesFriendsNavigatorFactory(
      FriendsModule module,
      Provider<FriendsNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // The concrete navigator is resolved first and the module then decides what to return. A null
    // return throws NullPointerException.
    return providesFriendsNavigator(module, navigatorProvider.get());
  }

  public static IFriendsNavigator providesFriendsNavigator(
      FriendsModule instance,
      FriendsNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(instance.providesFriendsNavigator(navigator));
  }
}

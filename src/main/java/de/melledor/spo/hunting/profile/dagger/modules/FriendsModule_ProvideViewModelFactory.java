/*
 * Turns FriendsModule.provideViewModel into a Dagger Factory for FriendsViewModel. It holds one
 * provider for each dependency: the user friends service, a PreferenceHelper and the common
 * notification hub service. On each get it resolves all three, hands them to the module and
 * rejects a null result. No instance is kept here, so whether one view model gets reused depends
 * on how this factory is wrapped.
 */
package de.melledor.spo.hunting.profile.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsViewModel;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService;

import javax.inject.Provider;

public final class FriendsModule_ProvideViewModelFactory implements Factory {
  public final FriendsModule module;

  public final Provider<IUserFriendsService> userFriendsServiceProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public final Provider<ICommonNotificationHubService> commonNotificationHubServiceProvider;

  public FriendsModule_ProvideViewModelFactory(
      FriendsModule module,
      Provider<IUserFriendsService> userFriendsServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ICommonNotificationHubService> commonNotificationHubServiceProvider) {
    this.module = module;
    this.userFriendsServiceProvider = userFriendsServiceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.commonNotificationHubServiceProvider = commonNotificationHubServiceProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments from left to right, so the providers are asked in that order. If
    // one throws, the later ones are not called and no view model is built.
    return provideViewModel(
        module,
        userFriendsServiceProvider.get(),
        preferenceHelperProvider.get(),
        commonNotificationHubServiceProvider.get());
  }

  public static FriendsViewModel provideViewModel(
      FriendsModule instance,
      IUserFriendsService userFriendsService,
      PreferenceHelper preferenceHelper,
      ICommonNotificationHubService commonNotificationHubService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideViewModel(
            userFriendsService,
            preferenceHelper,
            commonNotificationHubService));
  }
}

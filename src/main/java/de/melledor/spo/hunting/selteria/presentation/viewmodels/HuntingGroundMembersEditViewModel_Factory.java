/*
 * Builds a HuntingGroundMembersEditViewModel from a friends service, the SelteRia service and the
 * concrete AnalyticsProvider. Each is resolved through a stored Dagger provider on every get()
 * call.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService;
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;

import javax.inject.Provider;

public final class HuntingGroundMembersEditViewModel_Factory implements Factory {
  public final Provider<IUserFriendsService> userFriendsServiceProvider;

  public final Provider<ISelteRiaService> selteRiaServiceProvider;

  public final Provider<AnalyticsProvider> analyticsProviderProvider;

  public HuntingGroundMembersEditViewModel_Factory(
      Provider<IUserFriendsService> userFriendsServiceProvider,
      Provider<ISelteRiaService> selteRiaServiceProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider) {
    this.userFriendsServiceProvider = userFriendsServiceProvider;
    this.selteRiaServiceProvider = selteRiaServiceProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the friends service, then the SelteRia service,
    // then analytics are fetched. A failure in any of them means no view model is built, and each
    // successful call returns a new one.
    return new HuntingGroundMembersEditViewModel(
        userFriendsServiceProvider.get(),
        selteRiaServiceProvider.get(),
        analyticsProviderProvider.get());
  }
}

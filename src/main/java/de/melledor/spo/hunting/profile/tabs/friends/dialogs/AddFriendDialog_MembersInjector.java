/*
 * Injects an AddFriendViewModel and an IAnalyticsProvider into an AddFriendDialog. The two
 * providers come in through create or the constructor. InjectMembers resolves them and hands each
 * value to a static setter that writes the dialog field directly, so those fields must be
 * reachable from this package.
 */
package de.melledor.spo.hunting.profile.tabs.friends.dialogs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.AddFriendViewModel;

import javax.inject.Provider;

public final class AddFriendDialog_MembersInjector
        implements MembersInjector<AddFriendDialog> {
  private final Provider<AddFriendViewModel> viewModelProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public AddFriendDialog_MembersInjector(
      Provider<AddFriendViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<AddFriendDialog> create(
      Provider<AddFriendViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new AddFriendDialog_MembersInjector(viewModelProvider, analyticsProviderProvider);
  }

  @Override
  public void injectMembers(AddFriendDialog instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(AddFriendDialog instance, AddFriendViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsProvider(AddFriendDialog instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

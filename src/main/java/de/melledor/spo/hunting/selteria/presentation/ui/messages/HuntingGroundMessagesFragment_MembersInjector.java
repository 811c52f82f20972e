/*
 * Injects three fields of a HuntingGroundMessagesFragment, its view model, navigator and analytics
 * provider, from Dagger providers kept by this injector. The constructor and create only store the
 * providers. injectMembers fetches each one once, in that order, and writes the results into the
 * fragment. The static inject methods set one field at a time and work without an injector.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.messages;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundMessagesNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessagesViewModel;

import javax.inject.Provider;

public final class HuntingGroundMessagesFragment_MembersInjector implements MembersInjector<HuntingGroundMessagesFragment> {
  private final Provider<HuntingGroundMessagesViewModel> viewModelProvider;

  private final Provider<IHuntingGroundMessagesNavigator> navigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public HuntingGroundMessagesFragment_MembersInjector(
      Provider<HuntingGroundMessagesViewModel> viewModelProvider,
      Provider<IHuntingGroundMessagesNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<HuntingGroundMessagesFragment> create(
      Provider<HuntingGroundMessagesViewModel> viewModelProvider,
      Provider<IHuntingGroundMessagesNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    // Builds a new injector each time, and nothing is memoized.
    return new HuntingGroundMessagesFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(HuntingGroundMessagesFragment instance) {
    // Every call fetches anew, so injecting one fragment twice replaces all three fields. A
    // throwing provider stops the sequence with the earlier fields already written.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(HuntingGroundMessagesFragment instance,
      HuntingGroundMessagesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundMessagesFragment instance,
      IHuntingGroundMessagesNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsProvider(HuntingGroundMessagesFragment instance,
      IAnalyticsProvider analyticsProvider) {
    // No validation is done: whatever value is passed, null included, becomes the fragment's
    // analytics provider.
    instance.analyticsProvider = analyticsProvider;
  }
}

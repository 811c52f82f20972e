/*
 * Supplies a HuntingGroundCreateMessageFragment with its view model, navigator and analytics
 * provider, each from a separate Dagger provider held by this injector. Construction stores the
 * three providers without calling them. Each injectMembers call resolves all three in that order
 * and assigns them directly to the fragment. The three static methods do the same single-field
 * assignments for callers that already hold the values.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.messages;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundCreateMessageNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundCreateMessageViewModel;

import javax.inject.Provider;

public final class HuntingGroundCreateMessageFragment_MembersInjector implements MembersInjector<HuntingGroundCreateMessageFragment> {
  private final Provider<HuntingGroundCreateMessageViewModel> viewModelProvider;

  private final Provider<IHuntingGroundCreateMessageNavigator> navigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public HuntingGroundCreateMessageFragment_MembersInjector(
      Provider<HuntingGroundCreateMessageViewModel> viewModelProvider,
      Provider<IHuntingGroundCreateMessageNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Equivalent to the constructor. Each call yields a separate injector over the same three
   * providers.
   */
  public static MembersInjector<HuntingGroundCreateMessageFragment> create(
      Provider<HuntingGroundCreateMessageViewModel> viewModelProvider,
      Provider<IHuntingGroundCreateMessageNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new HuntingGroundCreateMessageFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(HuntingGroundCreateMessageFragment instance) {
    // Three get() calls per injection: view model, then navigator, then analytics. An exception
    // partway leaves the earlier fields set and the later ones untouched.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(HuntingGroundCreateMessageFragment instance,
      HuntingGroundCreateMessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundCreateMessageFragment instance,
      IHuntingGroundCreateMessageNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsProvider(HuntingGroundCreateMessageFragment instance,
      IAnalyticsProvider analyticsProvider) {
    // Overwrites the field unconditionally, even with null.
    instance.analyticsProvider = analyticsProvider;
  }
}

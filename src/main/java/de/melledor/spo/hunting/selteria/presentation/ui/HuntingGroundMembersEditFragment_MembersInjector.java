/*
 * Fills the view model, navigator and analytics fields of an existing
 * HuntingGroundMembersEditFragment. injectMembers resolves one value per provider and writes it
 * with the static inject methods, which can also set a single field on their own. The fields are
 * assigned directly, so they must be visible from this package.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMembersEditNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMembersEditViewModel;

import javax.inject.Provider;

public final class HuntingGroundMembersEditFragment_MembersInjector implements MembersInjector<HuntingGroundMembersEditFragment> {
  /**
   * Each provider is queried on every injectMembers call. Whether that yields the same object or a
   * new one depends on the provider's scope.
   */
  private final Provider<HuntingGroundMembersEditViewModel> viewModelProvider;

  private final Provider<IHuntingGroundMembersEditNavigator> navigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public HuntingGroundMembersEditFragment_MembersInjector(
      Provider<HuntingGroundMembersEditViewModel> viewModelProvider,
      Provider<IHuntingGroundMembersEditNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * A static factory that only passes the three providers to the constructor.
   */
  public static MembersInjector<HuntingGroundMembersEditFragment> create(
      Provider<HuntingGroundMembersEditViewModel> viewModelProvider,
      Provider<IHuntingGroundMembersEditNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new HuntingGroundMembersEditFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(HuntingGroundMembersEditFragment instance) {
    // Fields are set in the order view model, navigator, analytics. If a provider throws, the
    // fields set before it keep their new values and the rest stay as they were.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(HuntingGroundMembersEditFragment instance,
      HuntingGroundMembersEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundMembersEditFragment instance,
      IHuntingGroundMembersEditNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Plain assignment with no null check, so a null argument is stored unchanged.
   */
  public static void injectAnalyticsProvider(HuntingGroundMembersEditFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

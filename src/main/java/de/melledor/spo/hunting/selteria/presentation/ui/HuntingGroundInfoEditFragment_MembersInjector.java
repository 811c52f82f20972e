/*
 * Fills the view model, navigator and analytics fields of an existing
 * HuntingGroundInfoEditFragment. injectMembers asks each provider for a value and writes it
 * through the static inject methods. Those methods can also be called alone to set one field. They
 * assign the fragment's fields directly, so the fields must not be private.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundInfoEditNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoEditViewModel;

import javax.inject.Provider;

public final class HuntingGroundInfoEditFragment_MembersInjector implements MembersInjector<HuntingGroundInfoEditFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches fresh results
   * according to each provider's own scope.
   */
  private final Provider<HuntingGroundInfoEditViewModel> viewModelProvider;

  private final Provider<IHuntingGroundInfoEditNavigator> navigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public HuntingGroundInfoEditFragment_MembersInjector(
      Provider<HuntingGroundInfoEditViewModel> viewModelProvider,
      Provider<IHuntingGroundInfoEditNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * A static factory that only wraps the constructor, with the same argument order.
   */
  public static MembersInjector<HuntingGroundInfoEditFragment> create(
      Provider<HuntingGroundInfoEditViewModel> viewModelProvider,
      Provider<IHuntingGroundInfoEditNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new HuntingGroundInfoEditFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  /**
   * Calling this again on the same fragment overwrites all three fields with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(HuntingGroundInfoEditFragment instance) {
    // Fields are set in the order view model, navigator, analytics. If a later provider throws,
    // the earlier fields stay set and the later ones keep their previous values.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectViewModel(HuntingGroundInfoEditFragment instance,
      HuntingGroundInfoEditViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundInfoEditFragment instance,
      IHuntingGroundInfoEditNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsProvider(HuntingGroundInfoEditFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

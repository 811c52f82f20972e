/*
 * Injects an MPProductOverviewFragment with its overview view model, its overview navigator and an
 * analytics provider. The providers are captured when the injector is built and are queried only
 * inside injectMembers. That method assigns each value through a public static setter, in the
 * order view model, navigator, analytics. Because the setters are static, callers that already
 * hold the objects can assign one field without a provider.
 */
package de.melledor.spo.hunting.products.fragments.detail.overviewEdit;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewNavigator;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewViewModel;

import javax.inject.Provider;

public final class MPProductOverviewFragment_MembersInjector implements MembersInjector<MPProductOverviewFragment> {
  /**
   * If this provider is backed by MPProductOverviewViewModel_Factory, resolving it also resolves
   * the overview root view model and eight other dependencies.
   */
  private final Provider<MPProductOverviewViewModel> viewModelProvider;

  private final Provider<IMyProductsProductOverviewNavigator> navigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public MPProductOverviewFragment_MembersInjector(
      Provider<MPProductOverviewViewModel> viewModelProvider,
      Provider<IMyProductsProductOverviewNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<MPProductOverviewFragment> create(
      Provider<MPProductOverviewViewModel> viewModelProvider,
      Provider<IMyProductsProductOverviewNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new MPProductOverviewFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(MPProductOverviewFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The analytics provider is written last, so a failure in an earlier provider's get leaves it
    // unset.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(MPProductOverviewFragment instance,
      MPProductOverviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(MPProductOverviewFragment instance,
      IMyProductsProductOverviewNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsProvider(MPProductOverviewFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

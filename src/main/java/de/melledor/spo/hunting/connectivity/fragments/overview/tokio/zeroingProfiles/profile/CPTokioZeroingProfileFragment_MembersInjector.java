/*
 * Fills the three injectable fields of a CPTokioZeroingProfileFragment: view model, navigator and
 * analytics provider. The constructor or create stores one provider per field. injectMembers then
 * calls each provider once and hands the result to the matching static setter, in the order view
 * model, navigator, analytics.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles.ICPTokioZeroingProfileNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfileViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPTokioZeroingProfileFragment_MembersInjector implements MembersInjector<CPTokioZeroingProfileFragment> {
  private final Provider<CPTokioZeroingProfileViewModel> viewModelProvider;

  private final Provider<ICPTokioZeroingProfileNavigator> navigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public CPTokioZeroingProfileFragment_MembersInjector(
      Provider<CPTokioZeroingProfileViewModel> viewModelProvider,
      Provider<ICPTokioZeroingProfileNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Only wraps the constructor; both keep the argument order view model, navigator, analytics.
   */
  public static MembersInjector<CPTokioZeroingProfileFragment> create(
      Provider<CPTokioZeroingProfileViewModel> viewModelProvider,
      Provider<ICPTokioZeroingProfileNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new CPTokioZeroingProfileFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(CPTokioZeroingProfileFragment instance) {
    // If a provider throws here, the fields after it stay unset, because the three writes run one
    // after another with no rollback.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  /**
   * Each static setter assigns its field directly, so the fragment's fields must stay visible
   * within this package. These setters can also be called alone to set one field.
   */
  public static void injectViewModel(CPTokioZeroingProfileFragment instance,
      CPTokioZeroingProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(CPTokioZeroingProfileFragment instance,
      ICPTokioZeroingProfileNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsProvider(CPTokioZeroingProfileFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

/*
 * Injects an MPRootFragment with its view model, its navigator, a dispatching injector and an
 * analytics provider. The providers are stored at construction, and create is a static shortcut
 * for the constructor. injectMembers resolves each provider once and passes the value to the
 * matching static inject method, which writes the fragment's field directly. Those fields
 * therefore have to be non-private and reachable from this package.
 */
package de.melledor.spo.hunting.products.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.products.navigation.IMyProductsRootNavigator;
import de.melledor.spo.hunting.products.viewModels.MPRootViewModel;

import javax.inject.Provider;

public final class MPRootFragment_MembersInjector implements MembersInjector<MPRootFragment> {
  private final Provider<MPRootViewModel> viewModelProvider;

  private final Provider<IMyProductsRootNavigator> navigatorProvider;

  /**
   * Yields the DispatchingAndroidInjector<Object> that the fragment keeps in its fragmentInjector
   * field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * The doubled name comes from the field type IAnalyticsProvider: this is the provider that
   * supplies the analytics provider.
   */
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public MPRootFragment_MembersInjector(
      Provider<MPRootViewModel> viewModelProvider,
      Provider<IMyProductsRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<MPRootFragment> create(
      Provider<MPRootViewModel> viewModelProvider,
      Provider<IMyProductsRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new MPRootFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        fragmentInjectorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(MPRootFragment instance) {
    // Fields are set in the order view model, navigator, fragment injector, analytics. A provider
    // that throws leaves every field after it unset.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectViewModel(MPRootFragment instance, MPRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(MPRootFragment instance, IMyProductsRootNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFragmentInjector(MPRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectAnalyticsProvider(MPRootFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

/*
 * Fills four fields of an existing SelteRiaRootFragment: a DispatchingAndroidInjector, a
 * navigator, a view model and an analytics provider. injectMembers pulls each value from its
 * provider and writes it through the matching static inject method, which also works alone. The
 * assignments are direct, so the fragment's fields must be accessible from this package.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaRootViewModel;

import javax.inject.Provider;

public final class SelteRiaRootFragment_MembersInjector implements MembersInjector<SelteRiaRootFragment> {
  /**
   * In dagger.android, a DispatchingAndroidInjector finds the injector factory registered for an
   * object's class and uses it to inject that object. Injecting an object whose class has no
   * registered factory throws an exception.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISelteRiaNavigator> navigatorProvider;

  private final Provider<SelteRiaRootViewModel> viewModelProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public SelteRiaRootFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISelteRiaNavigator> navigatorProvider,
      Provider<SelteRiaRootViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * A static factory that only forwards the four providers to the constructor, in the same order.
   */
  public static MembersInjector<SelteRiaRootFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISelteRiaNavigator> navigatorProvider,
      Provider<SelteRiaRootViewModel> viewModelProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new SelteRiaRootFragment_MembersInjector(
        fragmentInjectorProvider,
        navigatorProvider,
        viewModelProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(SelteRiaRootFragment instance) {
    // The fields are set in the order fragmentInjector, navigator, view model, analytics. If a
    // provider throws, the fields before it are already replaced and the later ones keep their
    // previous values.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectFragmentInjector(SelteRiaRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectNavigator(SelteRiaRootFragment instance, ISelteRiaNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(SelteRiaRootFragment instance,
      SelteRiaRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsProvider(SelteRiaRootFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

/*
 * Dagger members injector for BallisticRootFragment. It holds one Provider for each of the
 * fragment's three @Inject fields, and injectMembers takes the value each provider returns and
 * writes it straight into the matching public field. The static inject methods each do one field
 * write and can be called on their own; create builds the same object as the constructor.
 * BallisticRootFragment.onCreate reads analyticsProvider and mainViewModel right after injection,
 * so every field must be set before injectMembers returns.
 */
package de.melledor.spo.hunting.ballistic.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class BallisticRootFragment_MembersInjector implements MembersInjector<BallisticRootFragment> {
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<BallisticMainViewModel> mainViewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> childInjectorProvider;

  public BallisticRootFragment_MembersInjector(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<BallisticMainViewModel> mainViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.mainViewModelProvider = mainViewModelProvider;
    this.childInjectorProvider = childInjectorProvider;
  }

  public static MembersInjector<BallisticRootFragment> create(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<BallisticMainViewModel> mainViewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> childInjectorProvider) {
    return new BallisticRootFragment_MembersInjector(
        analyticsProviderProvider,
        mainViewModelProvider,
        childInjectorProvider);
  }

  @Override
  public void injectMembers(BallisticRootFragment instance) {
    // Each get call happens per injection, so whether two fragments share an instance depends on
    // how that binding is scoped, not on this class.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectChildInjector(instance, childInjectorProvider.get());
  }

  public static void injectAnalyticsProvider(BallisticRootFragment instance,
      IAnalyticsProvider analyticsProvider) {
    // Plain public field write; no check is made for null.
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectMainViewModel(BallisticRootFragment instance,
      BallisticMainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectChildInjector(BallisticRootFragment instance,
      DispatchingAndroidInjector<Object> childInjector) {
    instance.childInjector = childInjector;
  }
}

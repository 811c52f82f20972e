/*
 * Injects a TutorialActivity for Dagger with a DispatchingAndroidInjector, the tutorial navigator
 * and an analytics provider. The providers are only stored at construction and are resolved when
 * injectMembers runs. Each result goes through a static setter that writes the activity's field
 * directly. With the dispatching injector in place, the activity can pass injection on to objects
 * registered with it.
 */
package de.melledor.spo.hunting.tutorial.activities;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.tutorial.navigation.ITutorialActivityNavigator;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ITutorialActivityNavigator> navigatorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public TutorialActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ITutorialActivityNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.injectorProvider = injectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ITutorialActivityNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new TutorialActivity_MembersInjector(
        injectorProvider,
        navigatorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Resolves the dispatching injector first, then the navigator, then the analytics provider;
    // every call asks each provider again instead of reusing earlier results.
    injectInjector(instance, injectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectInjector(TutorialActivity instance,
      DispatchingAndroidInjector<Object> injector) {
    // Plain field assignment; the value is stored without any check.
    instance.injector = injector;
  }

  public static void injectNavigator(TutorialActivity instance,
      ITutorialActivityNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsProvider(TutorialActivity instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

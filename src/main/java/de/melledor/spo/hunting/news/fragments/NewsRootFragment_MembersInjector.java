/*
 * Fills a NewsRootFragment with three dependencies: a root navigator, a DispatchingAndroidInjector
 * and an analytics provider. injectMembers calls get on each held Provider in that order and
 * passes each value to its static setter, which writes the fragment field directly; the setters
 * can also be called alone.
 */
package de.melledor.spo.hunting.news.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.news.navigators.INewsRootNavigator;

import javax.inject.Provider;

public final class NewsRootFragment_MembersInjector implements MembersInjector<NewsRootFragment> {
  private final Provider<INewsRootNavigator> navigatorProvider;

  /**
   * A DispatchingAndroidInjector looks up an injector factory by the runtime class of each object
   * given to it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  public NewsRootFragment_MembersInjector(
      Provider<INewsRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  /**
   * Same result as the constructor, offered as a static entry point taking the three providers in
   * field order.
   */
  public static MembersInjector<NewsRootFragment> create(
      Provider<INewsRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IAnalyticsProvider> analyticsProviderProvider) {
    return new NewsRootFragment_MembersInjector(
        navigatorProvider,
        fragmentInjectorProvider,
        analyticsProviderProvider);
  }

  @Override
  public void injectMembers(NewsRootFragment instance) {
    // Order is navigator, dispatcher, analytics; if one provider throws, fields set before it stay
    // set and later ones stay untouched.
    injectNavigator(instance, navigatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
  }

  public static void injectNavigator(NewsRootFragment instance, INewsRootNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFragmentInjector(NewsRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectAnalyticsProvider(NewsRootFragment instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }
}

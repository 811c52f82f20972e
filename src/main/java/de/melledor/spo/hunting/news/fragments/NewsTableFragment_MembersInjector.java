/*
 * Fills a NewsTableFragment with a NewsTableViewModel, an INewsTableNavigator and an
 * INewsRootNavigator. injectMembers requests one value from each Provider and hands it to the
 * matching static method, which assigns the fragment field without any other work.
 */
package de.melledor.spo.hunting.news.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.news.navigators.INewsRootNavigator;
import de.melledor.spo.hunting.news.navigators.INewsTableNavigator;
import de.melledor.spo.hunting.news.viewmodels.NewsTableViewModel;

import javax.inject.Provider;

public final class NewsTableFragment_MembersInjector implements MembersInjector<NewsTableFragment> {
  private final Provider<NewsTableViewModel> viewModelProvider;

  private final Provider<INewsTableNavigator> navigatorProvider;

  /**
   * Kept apart from navigatorProvider: the fragment receives both a table navigator and a root
   * navigator as separate fields.
   */
  private final Provider<INewsRootNavigator> rootNavigatorProvider;

  public NewsTableFragment_MembersInjector(
      Provider<NewsTableViewModel> viewModelProvider,
      Provider<INewsTableNavigator> navigatorProvider,
      Provider<INewsRootNavigator> rootNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  /**
   * Builds the same injector as the constructor, with providers in the order the fields are
   * declared.
   */
  public static MembersInjector<NewsTableFragment> create(
      Provider<NewsTableViewModel> viewModelProvider,
      Provider<INewsTableNavigator> navigatorProvider,
      Provider<INewsRootNavigator> rootNavigatorProvider) {
    return new NewsTableFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        rootNavigatorProvider);
  }

  @Override
  public void injectMembers(NewsTableFragment instance) {
    // Fields are set in the order view model, table navigator, root navigator; a provider that
    // throws leaves later fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRootNavigator(instance, rootNavigatorProvider.get());
  }

  public static void injectViewModel(NewsTableFragment instance, NewsTableViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(NewsTableFragment instance, INewsTableNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRootNavigator(NewsTableFragment instance,
      INewsRootNavigator rootNavigator) {
    instance.rootNavigator = rootNavigator;
  }
}

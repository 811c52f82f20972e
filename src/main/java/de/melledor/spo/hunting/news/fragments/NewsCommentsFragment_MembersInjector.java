/*
 * Fills a NewsCommentsFragment with a NewsCommentsViewModel and an INewsCommentNavigator:
 * injectMembers takes one value from each Provider and passes it to the matching static setter,
 * which assigns the fragment field directly.
 */
package de.melledor.spo.hunting.news.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.news.navigators.INewsCommentNavigator;
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel;

import javax.inject.Provider;

public final class NewsCommentsFragment_MembersInjector implements MembersInjector<NewsCommentsFragment> {
  /**
   * The providers are held rather than their values, so values are requested again at each
   * injection.
   */
  private final Provider<NewsCommentsViewModel> viewModelProvider;

  private final Provider<INewsCommentNavigator> navigatorProvider;

  public NewsCommentsFragment_MembersInjector(
      Provider<NewsCommentsViewModel> viewModelProvider,
      Provider<INewsCommentNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<NewsCommentsFragment> create(
      Provider<NewsCommentsViewModel> viewModelProvider,
      Provider<INewsCommentNavigator> navigatorProvider) {
    return new NewsCommentsFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(NewsCommentsFragment instance) {
    // View model first, then navigator; if the navigator provider throws, the view model field is
    // already set.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(NewsCommentsFragment instance,
      NewsCommentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Usable on its own to set only the navigator, with no injector instance.
   */
  public static void injectNavigator(NewsCommentsFragment instance,
      INewsCommentNavigator navigator) {
    instance.navigator = navigator;
  }
}

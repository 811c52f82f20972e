/*
 * Puts a NewsFiltersViewModel into a NewsFiltersActivity: injectMembers pulls one value from the
 * held Provider and hands it to the static injectViewModel, which just assigns the field.
 */
package de.melledor.spo.hunting.news.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.news.viewmodels.NewsFiltersViewModel;

import javax.inject.Provider;

public final class NewsFiltersActivity_MembersInjector implements MembersInjector<NewsFiltersActivity> {
  private final Provider<NewsFiltersViewModel> viewModelProvider;

  public NewsFiltersActivity_MembersInjector(Provider<NewsFiltersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewsFiltersActivity> create(
      Provider<NewsFiltersViewModel> viewModelProvider) {
    return new NewsFiltersActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewsFiltersActivity instance) {
    // Calls get on every injection, so whether the activity sees a shared or a new view model
    // depends only on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NewsFiltersActivity instance, NewsFiltersViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

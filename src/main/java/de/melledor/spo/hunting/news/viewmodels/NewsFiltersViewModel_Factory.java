/*
 * Builds a NewsFiltersViewModel from an IUserFriendsService and a NewsFiltersProvider, each taken
 * from its own Provider on every get call.
 */
package de.melledor.spo.hunting.news.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.news.providers.NewsFiltersProvider;
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService;

import javax.inject.Provider;

public final class NewsFiltersViewModel_Factory implements Factory<NewsFiltersViewModel> {
  public final Provider<IUserFriendsService> friendsServiceProvider;

  public final Provider<NewsFiltersProvider> newsFiltersProviderProvider;

  public NewsFiltersViewModel_Factory(
      Provider<IUserFriendsService> friendsServiceProvider,
      Provider<NewsFiltersProvider> newsFiltersProviderProvider) {
    this.friendsServiceProvider = friendsServiceProvider;
    this.newsFiltersProviderProvider = newsFiltersProviderProvider;
  }

  @Override
  public final NewsFiltersViewModel get() {
    // Arguments go in constructor order, friends service first, then the filters provider; get
    // keeps no instance between calls.
    return new NewsFiltersViewModel(friendsServiceProvider.get(), newsFiltersProviderProvider.get());
  }
}

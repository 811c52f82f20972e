package de.melledor.spo.hunting.news.activities;

import dagger.MembersInjector;

public final class NewsFiltersActivity_MembersInjector implements MembersInjector<NewsFiltersActivity> {
  /**
   * Injects nothing; injectMembers leaves the activity exactly as passed in.
   */
  @Override
  public void injectMembers(NewsFiltersActivity instance) {}
}

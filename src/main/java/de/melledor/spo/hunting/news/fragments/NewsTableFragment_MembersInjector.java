package de.melledor.spo.hunting.news.fragments;

import dagger.MembersInjector;

public final class NewsTableFragment_MembersInjector implements MembersInjector<NewsTableFragment> {
  /**
   * Injects nothing; the fragment is left exactly as passed in.
   */
  @Override
  public void injectMembers(NewsTableFragment instance) {}
}

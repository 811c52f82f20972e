package de.melledor.spo.hunting.news.fragments;

import dagger.MembersInjector;

public final class NewsRootFragment_MembersInjector implements MembersInjector<NewsRootFragment> {
  /**
   * Injects nothing; the fragment is left exactly as passed in.
   */
  @Override
  public void injectMembers(NewsRootFragment instance) {}
}

package de.melledor.spo.hunting.news.fragments;

import dagger.MembersInjector;

public final class NewsCommentsFragment_MembersInjector implements MembersInjector<NewsCommentsFragment> {
  /**
   * Injects nothing; the fragment is left exactly as passed in.
   */
  @Override
  public void injectMembers(NewsCommentsFragment instance) {}
}

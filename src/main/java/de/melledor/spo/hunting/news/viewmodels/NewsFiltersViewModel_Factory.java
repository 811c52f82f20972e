package de.melledor.spo.hunting.news.viewmodels;

import dagger.internal.Factory;

public final class NewsFiltersViewModel_Factory implements Factory<NewsFiltersViewModel> {
  @Override
  public final NewsFiltersViewModel get() {
    throw null;
  }
}

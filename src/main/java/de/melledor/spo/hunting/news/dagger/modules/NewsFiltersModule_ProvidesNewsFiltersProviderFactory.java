package de.melledor.spo.hunting.news.dagger.modules;

import dagger.internal.Factory;

public final class NewsFiltersModule_ProvidesNewsFiltersProviderFactory implements Factory<Object> {
  @Override
  public final Object get() {
    throw null;
  }
}

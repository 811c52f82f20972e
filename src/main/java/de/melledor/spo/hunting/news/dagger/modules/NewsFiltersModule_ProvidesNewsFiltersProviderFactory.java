/*
 * Supplies a NewsFiltersProvider made by NewsFiltersModule from an Android Context: get takes one
 * Context from its Provider and passes it with the module to the static method.
 */
package de.melledor.spo.hunting.news.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.news.providers.NewsFiltersProvider;

import javax.inject.Provider;

/**
 * get is typed to return Object, while the static method keeps the NewsFiltersProvider type.
 */
public final class NewsFiltersModule_ProvidesNewsFiltersProviderFactory implements Factory<Object> {
  public final NewsFiltersModule module;

  public final Provider<Context> contextProvider;

  public NewsFiltersModule_ProvidesNewsFiltersProviderFactory(
      NewsFiltersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return providesNewsFiltersProvider(module, contextProvider.get());
  }

  public static NewsFiltersProvider providesNewsFiltersProvider(
      NewsFiltersModule instance,
      Context context) {
    // Throws NullPointerException when the module method returns null, so this path never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(instance.providesNewsFiltersProvider(context));
  }
}

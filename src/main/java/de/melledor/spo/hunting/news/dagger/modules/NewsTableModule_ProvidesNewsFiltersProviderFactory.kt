/*
 * Creates a NewsFiltersProvider from the Context returned by AppModule_AppContextFactory, in the
 * same way NewsFiltersModule builds one from an injected Context.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.news.providers.NewsFiltersProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

class NewsTableModule_ProvidesNewsFiltersProviderFactory(
  val module: NewsTableModule,
  val contextProvider: AppModule_AppContextFactory
) : Factory<NewsFiltersProvider> {
  /**
   * Each call queries the context factory again and builds a new NewsFiltersProvider.
   */
  override fun get(): NewsFiltersProvider {
    val context = contextProvider.get()
    return NewsFiltersProvider(context)
  }
}

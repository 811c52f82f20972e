/*
 * Dagger module that binds NewsFiltersProvider, building it from whatever Context the graph
 * supplies.
 */
package de.melledor.spo.hunting.news.dagger.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.news.providers.NewsFiltersProvider

@Module
class NewsFiltersModule {
    /**
     * The method has no scope annotation, so each injection builds a new provider.
     */
    @Provides
    fun providesNewsFiltersProvider(context: Context): NewsFiltersProvider =
        NewsFiltersProvider(context)
}

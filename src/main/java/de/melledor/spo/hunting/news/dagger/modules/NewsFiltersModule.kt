package de.melledor.spo.hunting.news.dagger.modules

import dagger.Module

/**
 * Concrete module class for the news filters screen.
 */
@Module
class NewsFiltersModule

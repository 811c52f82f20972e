/*
 * Empty Dagger module passed to the three news table factories.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.Module

@Module
class NewsTableModule

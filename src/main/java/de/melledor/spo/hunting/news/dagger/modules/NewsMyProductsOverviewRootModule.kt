/*
 * Empty Dagger module passed to the my-products overview factories.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.Module

@Module
class NewsMyProductsOverviewRootModule

/*
 * Empty Dagger module that the news root navigator factory receives.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.Module

@Module
class NewsRootModule

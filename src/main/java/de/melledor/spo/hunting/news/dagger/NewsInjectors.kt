/*
 * Declares an abstract Dagger module for the news feature that contributes no bindings.
 */
package de.melledor.spo.hunting.news.dagger

import dagger.Module

@Module
abstract class NewsInjectors {

}

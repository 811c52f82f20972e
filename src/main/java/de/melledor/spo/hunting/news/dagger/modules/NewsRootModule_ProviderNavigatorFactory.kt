/*
 * Builds the NewsRootNavigator from the NewsRootFragment held in an InstanceFactory.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.news.fragments.NewsRootFragment
import de.melledor.spo.hunting.news.navigators.NewsRootNavigator

class NewsRootModule_ProviderNavigatorFactory(
  val module: NewsRootModule,
  val fragmentProvider: InstanceFactory<NewsRootFragment>
) : Factory<NewsRootNavigator> {
  /**
   * Creates a new navigator on each call, always wrapping the same stored fragment.
   */
  override fun get(): NewsRootNavigator {
    val fragment = fragmentProvider.get()
    return NewsRootNavigator(fragment)
  }
}

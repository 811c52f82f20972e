/*
 * Builds a NewsTableNavigator from the NewsTableFragment instance and an INewsRootNavigator. The
 * table navigator therefore holds a root navigator reference as well as its fragment.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.news.fragments.NewsTableFragment
import de.melledor.spo.hunting.news.navigators.INewsRootNavigator
import de.melledor.spo.hunting.news.navigators.NewsTableNavigator
import javax.inject.Provider

class NewsTableModule_ProviderNavigatorFactory(
  val module: NewsTableModule,
  val fragmentProvider: InstanceFactory<NewsTableFragment>,
  val rootNavigatorProvider: Provider<INewsRootNavigator>
) : Factory<NewsTableNavigator> {
  /**
   * The fragment comes from an InstanceFactory and is the same on every call. The root navigator
   * is whatever the graph's binding for INewsRootNavigator returns.
   */
  override fun get(): NewsTableNavigator {
    val fragment = fragmentProvider.get()
    val rootNavigator = rootNavigatorProvider.get()
    return NewsTableNavigator(fragment, rootNavigator)
  }
}

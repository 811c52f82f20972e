/*
 * Creates a NewsCommentNavigator bound to the NewsCommentsFragment held by an InstanceFactory.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.news.fragments.NewsCommentsFragment
import de.melledor.spo.hunting.news.navigators.NewsCommentNavigator

class NewsCommentModule_ProviderNavigatorFactory(
  val module: NewsCommentModule,
  val fragmentProvider: InstanceFactory<NewsCommentsFragment>
) : Factory<NewsCommentNavigator> {
  /**
   * Each call builds a new navigator, but the InstanceFactory returns its stored fragment, so
   * every navigator wraps that same fragment.
   */
  override fun get(): NewsCommentNavigator {
    val fragment = fragmentProvider.get()
    return NewsCommentNavigator(fragment)
  }
}

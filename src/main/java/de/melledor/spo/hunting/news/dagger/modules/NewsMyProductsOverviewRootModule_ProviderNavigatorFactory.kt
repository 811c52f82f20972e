/*
 * Creates a NewsMyProductsProductOverviewRootNavigator around an MPProductOverviewRootFragment.
 * This pairs a screen from the products package with a navigator type from the news package.
 */
package de.melledor.spo.hunting.news.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.news.navigators.NewsMyProductsProductOverviewRootNavigator
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductOverviewRootFragment

class NewsMyProductsOverviewRootModule_ProviderNavigatorFactory(
  val module: NewsMyProductsOverviewRootModule,
  val fragmentProvider: InstanceFactory<MPProductOverviewRootFragment>
) : Factory<NewsMyProductsProductOverviewRootNavigator> {
  /**
   * The InstanceFactory returns its stored fragment, so every navigator built here targets that
   * same fragment.
   */
  override fun get(): NewsMyProductsProductOverviewRootNavigator {
    val fragment = fragmentProvider.get()
    return NewsMyProductsProductOverviewRootNavigator(fragment)
  }
}

/*
 * Combines the BallisticDetailsRootFragment held by an InstanceFactory with the
 * BallisticDetailsViewModel from its provider to build a NewsBallisticDetailsNavigator. Both
 * sources are stored as Provider fields in init.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.news.navigators.NewsBallisticDetailsNavigator
import javax.inject.Provider

/** Dagger provider for the news ballistic details navigator. */
class NewsBallisticDetailsNavigatorModule_NavigatorFactory(
  val module: NewsBallisticDetailsNavigatorModule,
  fragmentProvider: InstanceFactory<BallisticDetailsRootFragment>,
  viewModelProvider: Provider<BallisticDetailsViewModel>
) : Factory<Any> {

  val fragmentProvider: Provider<BallisticDetailsRootFragment>

  val viewModelProvider: Provider<BallisticDetailsViewModel>

  init {
    this.fragmentProvider = fragmentProvider
    this.viewModelProvider = viewModelProvider
  }

  /**
   * The fragment comes from InstanceFactory and so is the same object on each call, while the view
   * model is fetched again from its provider every time.
   */
  override fun get(): Any {
    return NewsBallisticDetailsNavigator(fragmentProvider.get(),
        viewModelProvider.get())
  }

}

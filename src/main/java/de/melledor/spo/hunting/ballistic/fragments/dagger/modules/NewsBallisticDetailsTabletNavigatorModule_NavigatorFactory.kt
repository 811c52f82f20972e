/*
 * Tablet counterpart of the news details navigator factory. It builds a
 * NewsBallisticDetailsTabletNavigator from the tablet root fragment and a
 * BallisticDetailsTabletViewModel, used here in place of BallisticDetailsViewModel.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel
import de.melledor.spo.hunting.news.navigators.NewsBallisticDetailsTabletNavigator
import javax.inject.Provider

/** Dagger provider for the news ballistic details navigator on tablets. */
class NewsBallisticDetailsTabletNavigatorModule_NavigatorFactory(
  val module: NewsBallisticDetailsTabletNavigatorModule,
  fragmentProvider: InstanceFactory<BallisticDetailsRootTabletFragment>,
  viewModelProvider: Provider<BallisticDetailsTabletViewModel>
) : Factory<Any> {

  val fragmentProvider: Provider<BallisticDetailsRootTabletFragment>

  val viewModelProvider: Provider<BallisticDetailsTabletViewModel>

  init {
    this.fragmentProvider = fragmentProvider
    this.viewModelProvider = viewModelProvider
  }

  /**
   * The fragment is resolved first, then the tablet view model. Each call returns a new navigator
   * typed as Any, so the caller must cast it.
   */
  override fun get(): Any {
    return NewsBallisticDetailsTabletNavigator(fragmentProvider.get(),
        viewModelProvider.get())
  }

}

/*
 * Dagger factory for the Singapur overview screen's navigator. It pairs the overview fragment with
 * the navigator returned by the Singapur root module's navigator factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.CPOverviewSingapurNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurRootNavigator
import javax.inject.Provider

class CPOverviewSingapurModule_ProvidesNavigatorFactory(
  val `module`: CPOverviewSingapurModule,
  fragmentFactory: InstanceFactory<CPOverviewSingapurFragment>,
  rootNavigatorFactory: CPOverviewSingapurRootModule_ProvidesNavigatorFactory
) : Factory<CPOverviewSingapurNavigator> {
  /**
   * This is a plain upcast, since InstanceFactory is already a Provider of the fragment.
   */
  val fragmentProvider: Provider<CPOverviewSingapurFragment> = fragmentFactory

  // The root factory's navigator is used through its interface.
  @Suppress("UNCHECKED_CAST")
  val rootNavigatorProvider: Provider<ICPOverviewSingapurRootNavigator> =
      rootNavigatorFactory as Provider<ICPOverviewSingapurRootNavigator>

  /**
   * Both providers are asked on every call and a new navigator is returned. Because the root
   * factory's get() builds a new root navigator each time, each navigator made here receives its
   * own root navigator instance.
   */
  override fun get(): CPOverviewSingapurNavigator =
      CPOverviewSingapurNavigator(fragmentProvider.get(), rootNavigatorProvider.get())
}

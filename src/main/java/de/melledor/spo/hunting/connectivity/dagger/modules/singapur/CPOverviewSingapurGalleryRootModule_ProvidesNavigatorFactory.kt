/*
 * Dagger factory for the Singapur gallery root navigator. get() takes the gallery fragment and the
 * navigator produced by the Singapur overview root factory, and joins them in a new navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.CPSingapurGalleryRootNavigator
import javax.inject.Provider

internal class CPOverviewSingapurGalleryRootModule_ProvidesNavigatorFactory(
  val `module`: CPOverviewSingapurGalleryRootModule,
  fragmentFactory: InstanceFactory<CPSingapurGalleryRootFragment>,
  rootNavigatorFactory: CPOverviewSingapurRootModule_ProvidesNavigatorFactory
) : Factory<CPSingapurGalleryRootNavigator> {
  /**
   * This is a plain upcast, since InstanceFactory is already a Provider of the fragment.
   */
  val fragmentProvider: Provider<CPSingapurGalleryRootFragment> = fragmentFactory

  // The root factory's navigator is used through its interface.
  @Suppress("UNCHECKED_CAST")
  val rootNavigatorProvider: Provider<ICPOverviewSingapurRootNavigator> =
      rootNavigatorFactory as Provider<ICPOverviewSingapurRootNavigator>

  /**
   * The fragment is fetched first and the root navigator second, as the constructor expects. Each
   * call yields a new gallery navigator and also runs the root factory's get() once.
   */
  override fun get(): CPSingapurGalleryRootNavigator =
      CPSingapurGalleryRootNavigator(fragmentProvider.get(), rootNavigatorProvider.get())
}

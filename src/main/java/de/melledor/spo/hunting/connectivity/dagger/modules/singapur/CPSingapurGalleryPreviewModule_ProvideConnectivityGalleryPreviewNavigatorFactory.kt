/*
 * Creates a CPSingapurGalleryPreviewNavigator from the gallery preview root fragment and a root
 * navigator, both read from their providers on each get.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryPreviewRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.CPSingapurGalleryPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.ICPSingapurGalleryRootNavigator

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurGalleryPreviewModule_ProvideConnectivityGalleryPreviewNavigatorFactory(
  public val module: CPSingapurGalleryPreviewModule,
  fragmentProvider: InstanceFactory<*>,
  rootNavigatorProvider: Provider<*>,
) : Factory<Any> {
  /**
   * fragmentProvider arrives as an InstanceFactory, a dagger provider that hands back the same
   * instance it was built with. Every navigator made here therefore wraps that one fragment. The
   * cast to a typed provider is unchecked, so a wrong type only shows up in get.
   */
  public val fragmentProvider: Provider<CPSingapurGalleryPreviewRootFragment> =
      fragmentProvider as Provider<CPSingapurGalleryPreviewRootFragment>
  public val rootNavigatorProvider: Provider<ICPSingapurGalleryRootNavigator> =
      rootNavigatorProvider as Provider<ICPSingapurGalleryRootNavigator>

  public override fun `get`(): Any {
    val fragment: CPSingapurGalleryPreviewRootFragment = fragmentProvider.get()
    val rootNavigator: ICPSingapurGalleryRootNavigator = rootNavigatorProvider.get()
    return CPSingapurGalleryPreviewNavigator(fragment, rootNavigator)
  }
}

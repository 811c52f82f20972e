/*
 * Supplies a CPTokioGalleryPreviewNavigator built from the gallery preview root fragment and the
 * shared gallery root navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryPreviewRootFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.CPTokioGalleryPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryRootNavigator
import javax.inject.Provider

class CPTokioGalleryPreviewModule_ProvideConnectivityGalleryPreviewNavigatorFactory(
  @JvmField val module: CPTokioGalleryPreviewModule,
  rootFragmentProvider: InstanceFactory<CPTokioGalleryPreviewRootFragment>,
  @JvmField val rootNavigatorProvider: Provider<ICPTokioGalleryRootNavigator>
) : Factory<CPTokioGalleryPreviewNavigator> {

  /**
   * Accepts an InstanceFactory, so every get() yields the same fragment instance that was bound
   * when the factory was created.
   */
  @JvmField
  val rootFragmentProvider: Provider<CPTokioGalleryPreviewRootFragment> = rootFragmentProvider

  /**
   * The fragment comes first and the root navigator second, matching the navigator constructor.
   */
  override fun get(): CPTokioGalleryPreviewNavigator {
    return CPTokioGalleryPreviewNavigator(rootFragmentProvider.get(), rootNavigatorProvider.get())
  }
}

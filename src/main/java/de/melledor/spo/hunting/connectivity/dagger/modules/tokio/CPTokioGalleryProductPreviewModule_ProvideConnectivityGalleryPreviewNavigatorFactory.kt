/*
 * Supplies a CPTokioGalleryProductPreviewNavigator for the product preview fragment, despite the
 * class name, using the same gallery root navigator as the gallery preview screen.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryProductPreviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.CPTokioGalleryProductPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryRootNavigator
import javax.inject.Provider

class CPTokioGalleryProductPreviewModule_ProvideConnectivityGalleryPreviewNavigatorFactory(
  @JvmField val module: CPTokioGalleryProductPreviewModule,
  rootFragmentProvider: InstanceFactory<CPTokioGalleryProductPreviewFragment>,
  @JvmField val rootNavigatorProvider: Provider<ICPTokioGalleryRootNavigator>
) : Factory<CPTokioGalleryProductPreviewNavigator> {

  /**
   * The InstanceFactory returns the one CPTokioGalleryProductPreviewFragment instance bound at
   * creation, on every get().
   */
  @JvmField
  val rootFragmentProvider: Provider<CPTokioGalleryProductPreviewFragment> = rootFragmentProvider

  /**
   * The navigator is created fresh on each call, and the fragment and root navigator are passed in
   * that order.
   */
  override fun get(): CPTokioGalleryProductPreviewNavigator {
    return CPTokioGalleryProductPreviewNavigator(rootFragmentProvider.get(), rootNavigatorProvider.get())
  }
}

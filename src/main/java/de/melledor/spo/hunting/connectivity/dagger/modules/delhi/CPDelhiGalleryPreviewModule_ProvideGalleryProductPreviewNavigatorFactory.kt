/*
 * Builds a gallery product preview navigator on demand by pulling the preview fragment and the
 * root gallery navigator from their providers and passing both to the navigator's constructor.
 * Nothing is cached here, so each get call asks both providers again and builds a new navigator.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductPreviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.CPDelhiGalleryProductPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryRootNavigator

import javax.inject.Provider

public class CPDelhiGalleryPreviewModule_ProvideGalleryProductPreviewNavigatorFactory(
  public val galleryPreviewModule: CPDelhiGalleryPreviewModule,
  fragmentProvider: InstanceFactory<CPDelhiGalleryProductPreviewFragment>,
  public val navigatorProvider: Provider<ICPDelhiGalleryRootNavigator>
) : Factory<CPDelhiGalleryProductPreviewNavigator> {
  /**
   * Widens the InstanceFactory parameter to a plain Provider, so get depends only on the Provider
   * interface.
   */
  public val fragmentProvider: Provider<CPDelhiGalleryProductPreviewFragment> = fragmentProvider

  override fun get(): CPDelhiGalleryProductPreviewNavigator {
    return CPDelhiGalleryProductPreviewNavigator(fragmentProvider.get(), navigatorProvider.get())
  }
}

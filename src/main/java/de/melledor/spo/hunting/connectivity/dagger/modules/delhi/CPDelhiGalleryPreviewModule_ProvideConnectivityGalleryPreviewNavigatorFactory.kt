/*
 * Builds the local gallery preview navigator for Dagger from the local preview fragment and the
 * gallery root navigator. The fragment comes from an InstanceFactory holding one given instance,
 * so every navigator made here wraps that fragment. The root navigator is requested anew from its
 * provider on each get call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryLocalPreviewFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.CPDelhiGalleryLocalPreviewNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryRootNavigator
import javax.inject.Provider

class CPDelhiGalleryPreviewModule_ProvideConnectivityGalleryPreviewNavigatorFactory(
  val module: CPDelhiGalleryPreviewModule,
  fragmentProvider: InstanceFactory<CPDelhiGalleryLocalPreviewFragment>,
  navigatorProvider: Provider<ICPDelhiGalleryRootNavigator>,
) : Factory<CPDelhiGalleryLocalPreviewNavigator> {
    val fragmentProvider: Provider<CPDelhiGalleryLocalPreviewFragment> = fragmentProvider

    val navigatorProvider: Provider<ICPDelhiGalleryRootNavigator> = navigatorProvider

    override
  fun `get`(): CPDelhiGalleryLocalPreviewNavigator  =
      CPDelhiGalleryLocalPreviewNavigator(fragmentProvider.get(),
      navigatorProvider.get())
}

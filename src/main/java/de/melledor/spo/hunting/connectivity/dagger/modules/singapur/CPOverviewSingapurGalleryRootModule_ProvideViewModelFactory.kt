/*
 * Dagger factory that builds the Singapur gallery root view model around the Singapur overview
 * root view model taken from its provider.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryRootViewModel
import javax.inject.Provider

class CPOverviewSingapurGalleryRootModule_ProvideViewModelFactory(
  val `module`: CPOverviewSingapurGalleryRootModule,
  val rootViewModelProvider: Provider<CPOverviewSingapurRootViewModel>
) : Factory<CPSingapurGalleryRootViewModel> {
  /**
   * A new gallery view model is made on each call.
   */
  override fun get(): CPSingapurGalleryRootViewModel =
      CPSingapurGalleryRootViewModel(rootViewModelProvider.get())
}

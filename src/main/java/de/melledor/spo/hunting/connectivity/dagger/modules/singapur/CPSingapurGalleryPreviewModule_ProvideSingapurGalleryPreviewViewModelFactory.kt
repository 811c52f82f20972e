/*
 * Assembles a CPSingapurGalleryPreviewViewModel from a local gallery view model, a gallery filters
 * provider and an analytics provider. They are pulled in that order each time get is called.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryLocalViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryPreviewViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurGalleryPreviewModule_ProvideSingapurGalleryPreviewViewModelFactory(
  public val module: CPSingapurGalleryPreviewModule,
  modelProvider: Provider<*>,
  galleryFiltersProvider: CPOverviewSingapurGalleryProvidersModule_ProvidesGalleryFiltersProviderFactory,
  analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory,
) : Factory<Any> {
  /**
   * Only modelProvider comes in untyped; the other two arrive as their concrete factory classes.
   * All three are still cast unchecked to Provider fields so get can use one shape. A mismatched
   * type shows up as a ClassCastException inside get.
   */
  public val modelProvider: Provider<CPSingapurGalleryLocalViewModel> =
      modelProvider as Provider<CPSingapurGalleryLocalViewModel>
  public val galleryFiltersProvider: Provider<ICPGalleryFiltersProvider> =
      galleryFiltersProvider as Provider<ICPGalleryFiltersProvider>
  public val analyticsProvider: Provider<IAnalyticsProvider> =
      analyticsProvider as Provider<IAnalyticsProvider>

  public override fun `get`(): Any {
    // Nothing is cached here: two get calls on this factory construct two separate preview view
    // models.
    val model: CPSingapurGalleryLocalViewModel = modelProvider.get()
    val galleryFilters: ICPGalleryFiltersProvider = galleryFiltersProvider.get()
    val analytics: IAnalyticsProvider = analyticsProvider.get()
    return CPSingapurGalleryPreviewViewModel(model, galleryFilters, analytics)
  }
}

/*
 * Assembles a CPDti4GalleryPreviewViewModel from a local gallery view model, a gallery filters
 * provider and the analytics provider. The filters and analytics factories are stored under their
 * Provider interface types, while the local view model arrives as a plain Provider. get() reads
 * all three in constructor order and returns the new view model as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.ICPGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryLocalViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryPreviewViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory

import javax.inject.Provider

class CPDti4GalleryPreviewModule_ProvideDti4GalleryPreviewViewModelFactory(module: CPDti4GalleryPreviewModule,
                                                                           localViewModel: Provider<CPDti4GalleryLocalViewModel>, galleryFiltersProvider: CPOverviewDti4GalleryProvidersModule_ProvidesGalleryFiltersProviderFactory,
                                                                           analyticsProvider: AnalyticsModule_ProvideAnalyticsFactory) : Factory<Any>
{
    val module: CPDti4GalleryPreviewModule = module
    val localViewModel: Provider<CPDti4GalleryLocalViewModel> = localViewModel
    val galleryFiltersProvider: Provider<ICPGalleryFiltersProvider> = galleryFiltersProvider
    val analyticsProvider: Provider<IAnalyticsProvider> = analyticsProvider
    override fun get(): Any
    {
        val localViewModel = localViewModel.get()
        val galleryFiltersProvider = galleryFiltersProvider.get()
        val analyticsProvider = analyticsProvider.get()
        return CPDti4GalleryPreviewViewModel(localViewModel, galleryFiltersProvider, analyticsProvider)
    }

}

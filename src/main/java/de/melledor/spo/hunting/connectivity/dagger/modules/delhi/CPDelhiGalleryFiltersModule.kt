/*
 * Provides the gallery filters view model to Dagger, building it from the Delhi gallery filters
 * provider. The method is unscoped, so each injection request gets a new view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.providers.delhi.CPDelhiGalleryFiltersProvider
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryFiltersViewModel

@Module(

)
internal class CPDelhiGalleryFiltersModule {
    @Provides
    fun provideViewModel(
        galleryFiltersProvider: CPDelhiGalleryFiltersProvider
    ): CPDelhiGalleryFiltersViewModel =
        CPDelhiGalleryFiltersViewModel(galleryFiltersProvider)
}

/*
 * Gives the shared gallery filter base class the context and the name "Dti4GalleryFilters"; the
 * empty companion object adds nothing.
 */
package de.melledor.spo.hunting.connectivity.providers.dti4

import android.content.Context
import de.melledor.spo.hunting.connectivity.providers.CPGalleryFiltersProvider

class CPDti4GalleryFiltersProvider(context: Context) : CPGalleryFiltersProvider(context, "Dti4GalleryFilters") {

    companion object {
    }
}

/*
 * Gives the shared gallery filter base class the context and the name "DelhiGalleryFilters"; the
 * empty companion object adds nothing to it.
 */
package de.melledor.spo.hunting.connectivity.providers.delhi

import android.content.Context
import de.melledor.spo.hunting.connectivity.providers.CPGalleryFiltersProvider

class CPDelhiGalleryFiltersProvider(context: Context) : CPGalleryFiltersProvider(context, "DelhiGalleryFilters") {

    companion object {
    }
}

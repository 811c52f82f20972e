/*
 * Gives the shared gallery filter base class the context and the name "SentosaGalleryFilters"; the
 * empty companion object adds nothing.
 */
package de.melledor.spo.hunting.connectivity.providers.sentosa

import android.content.Context
import de.melledor.spo.hunting.connectivity.providers.CPGalleryFiltersProvider

class CPSentosaGalleryFiltersProvider(context: Context) : CPGalleryFiltersProvider(context, "SentosaGalleryFilters") {

    companion object {
    }
}

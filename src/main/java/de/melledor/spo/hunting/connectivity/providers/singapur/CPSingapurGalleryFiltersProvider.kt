/*
 * Passes the fixed name "SingapurGalleryFilters" and the context to CPGalleryFiltersProvider. All
 * other behaviour comes from that base class.
 */
package de.melledor.spo.hunting.connectivity.providers.singapur

import android.content.Context

import de.melledor.spo.hunting.connectivity.providers.CPGalleryFiltersProvider

class CPSingapurGalleryFiltersProvider(context: Context) : CPGalleryFiltersProvider(context, "SingapurGalleryFilters") {
    companion object
}

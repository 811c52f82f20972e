/*
 * Passes the fixed name "TokioGalleryFilters" and the context to CPGalleryFiltersProvider. All
 * other behaviour comes from that base class.
 */
package de.melledor.spo.hunting.connectivity.providers.tokio

import android.content.Context

import de.melledor.spo.hunting.connectivity.providers.CPGalleryFiltersProvider

class CPTokioGalleryFiltersProvider(context: Context) : CPGalleryFiltersProvider(context, "TokioGalleryFilters") {
    companion object
}

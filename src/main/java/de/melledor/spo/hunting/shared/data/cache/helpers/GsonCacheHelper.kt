package de.melledor.spo.hunting.shared.data.cache.helpers

import com.google.gson.Gson
import de.melledor.spo.hunting.shared.extensions.GsonFactory

/**
 * The Gson with which cache entries are written to and read from their documents: the app's
 * shared one, so dates and the polymorphic connected products and diary entries round-trip.
 */
object GsonCacheHelper {
    @JvmStatic
    val gson: Gson
        get() = GsonFactory.gson
}

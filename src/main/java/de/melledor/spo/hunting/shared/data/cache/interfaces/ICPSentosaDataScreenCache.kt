/*
 * Declares a cache that saves Sentosa data screen models and reads one back by Int profile,
 * possibly null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDataScreenDataModel

interface ICPSentosaDataScreenCache {
    fun getDataScreen(profile: Int): SentosaDataScreenDataModel?

    fun saveDataScreen(data: SentosaDataScreenDataModel)
}

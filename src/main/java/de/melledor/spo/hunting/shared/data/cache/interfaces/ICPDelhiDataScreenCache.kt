/*
 * Declares a cache that saves Delhi data screen models and reads one back by Int profile, possibly
 * null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiDataScreenDataModel

interface ICPDelhiDataScreenCache {
    fun getDataScreen(profile: Int): DelhiDataScreenDataModel?

    fun saveDataScreen(data: DelhiDataScreenDataModel)
}

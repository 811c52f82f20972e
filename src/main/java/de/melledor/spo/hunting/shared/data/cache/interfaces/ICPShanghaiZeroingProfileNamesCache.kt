/*
 * Declares a cache that saves Shanghai zeroing profile row item models and reads one back by Int
 * id, possibly null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel

interface ICPShanghaiZeroingProfileNamesCache {
    fun getProfileName(id: Int): ZeroingProfileRowItemDataModel?

    fun saveProfileName(data: ZeroingProfileRowItemDataModel)
}

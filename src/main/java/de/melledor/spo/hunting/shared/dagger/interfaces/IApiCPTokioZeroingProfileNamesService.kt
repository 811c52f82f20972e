/*
 * Saves and loads a zeroing-profile name row for Tokio. It reuses ZeroingProfileRowItemDataModel
 * from the shanghai package, so both product families share one row model.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel

import org.jdeferred.Promise

interface IApiCPTokioZeroingProfileNamesService {
    fun saveProfileName(item: ZeroingProfileRowItemDataModel): Promise<ZeroingProfileRowItemDataModel, Throwable, Int>

    fun loadProfileName(id: Int): Promise<ZeroingProfileRowItemDataModel, Throwable, Int>
}

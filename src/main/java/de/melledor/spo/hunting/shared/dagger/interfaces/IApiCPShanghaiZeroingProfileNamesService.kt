/*
 * Saves and loads one zeroing-profile name row, a ZeroingProfileRowItemDataModel, asynchronously.
 * The Tokio names interface declares identical signatures over this same model type.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel

import org.jdeferred.Promise

interface IApiCPShanghaiZeroingProfileNamesService {
    fun saveProfileName(item: ZeroingProfileRowItemDataModel): Promise<ZeroingProfileRowItemDataModel, Throwable, Int>

    fun loadProfileName(id: Int): Promise<ZeroingProfileRowItemDataModel, Throwable, Int>
}

/*
 * Decides whether a Shanghai product's sync data changed. It reads the stored sync data, a profile
 * value and the settings together, rebuilds a ShanghaiSyncData from the current values and
 * compares it with the stored one.
 */
package de.melledor.spo.hunting.shared.tools

import de.melledor.spo.hunting.connectivity.mappers.toShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import io.reactivex.Single

class DefaultShanghaiSyncDiffer(private val repository: CPShanghaiRepository) : ShanghaiSyncDiffer {
    override fun hasSyncDataChanged(productId: Int): Single<Boolean> =
        Single.zip(
            repository.fetchSyncData(productId),
            repository.readValueOrDefault(productId),
            repository.readSetting(productId),
        ) { syncData, profile, settings ->
            val current = ShanghaiSyncData(
                productId.toLong(),
                profile.indexOfSelectedProfile,
                settings.toShanghaiSettingsDataModel(),
                syncData.isFromShanghai,
                syncData.modifiedDate,
            )
            // isFromShanghai and modifiedDate are taken from syncData itself, so they match it;
            // the result depends on how ShanghaiSyncData equality treats the other fields.
            current != syncData
        }
}

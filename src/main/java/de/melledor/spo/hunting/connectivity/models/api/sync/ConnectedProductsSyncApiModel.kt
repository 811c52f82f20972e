/*
 * Groups the optional sync payloads of each product into one holder, and any section never
 * assigned stays null.
 */
package de.melledor.spo.hunting.connectivity.models.api.sync

class ConnectedProductsSyncApiModel {
    var delhi: DelhiSyncModel? = null
    var dti4: Dti4SyncModel? = null
    var kingston: KingstonSyncModel? = null
    var sentosa: SentosaSyncModel? = null
    var singapur: SingapurSyncModel? = null
    var tokio: TokioSyncModel? = null
}

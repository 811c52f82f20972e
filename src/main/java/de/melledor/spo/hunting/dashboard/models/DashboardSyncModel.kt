/*
 * Groups the dashboard sync payload into one list-style section per data category, each built on
 * BaseSyncModel, plus connectivity and per-product sections. Gson maps the JSON keys to these
 * properties. Every property starts out as an empty instance, so a freshly built object has each
 * section present. Gson builds the object through its no-argument constructor, so any key missing
 * from the JSON keeps its empty default.
 */
package de.melledor.spo.hunting.dashboard.models

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.connectivity.models.api.sync.ConnectedProductsSyncApiModel
import de.melledor.spo.hunting.connectivity.models.api.sync.DelhiSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.Dti4SyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.KingstonSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.SentosaSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.SingapurSyncModel
import de.melledor.spo.hunting.connectivity.models.api.sync.TokioSyncModel
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel

class DashboardSyncModel {

    /**
     * The wire key differs from the property name. Renaming the property is safe, but changing the
     * annotation string changes the JSON contract.
     */
    @SerializedName("journal")
    var diary = DiarySyncModel()

    @SerializedName("ballistic")
    var ballistic = BallisticSyncModel()

    @SerializedName("locations")
    var locations = LocationSyncModel()

    @SerializedName("products")
    var products = ProductSyncModel()

    @SerializedName("usageData")
    var usageData = UsageDataSyncModel()

    @SerializedName("journalGroups")
    var diaryGroups = DiaryGroupSyncModel()

    @SerializedName("ballisticGroups")
    var ballisticGroups = BallisticGroupSyncModel()

    /**
     * The property name is spelled selteRia, but the JSON key it maps to is "grounds".
     */
    @SerializedName("grounds")
    var selteRia = SelteRiaSyncModel()

    @SerializedName("connectivity")
    var connectivity = ConnectedProductsSyncApiModel()

    var singapur = SingapurSyncModel()
    var dti4 = Dti4SyncModel()
    var delhi = DelhiSyncModel()
    var kingston = KingstonSyncModel()
    var sentosa = SentosaSyncModel()
    var tokio = TokioSyncModel()

    /**
     * Each nested class fixes BaseSyncModel's type argument in a concrete subclass. This lets Gson
     * read the element type from the superclass signature despite generic erasure.
     */
    class DiarySyncModel: BaseSyncModel<DiaryApiModel>()
    class BallisticSyncModel: BaseSyncModel<BallisticApiModel>()
    class LocationSyncModel: BaseSyncModel<LocationApiModel>()
    class ProductSyncModel: BaseSyncModel<MPProductApiModel>()
    class UsageDataSyncModel: BaseSyncModel<VictoryUsageDataTableModel>()
    class DiaryGroupSyncModel: BaseSyncModel<DiaryGroupApiModel>()
    class BallisticGroupSyncModel: BaseSyncModel<BallisticGroupApiModel>()
    class SelteRiaSyncModel: BaseSyncModel<HuntingGroundApiModel>()
}

package de.melledor.spo.hunting.connectivity.models.delhi.api

/**
 * Only the four shared fields are copied, so the result always starts with deleted and offline
 * false.
 */
fun DelhiSettingsDataModel.toDelhiSyncDataModel() : DelhiSyncDataModel {
    return DelhiSyncDataModel(
        connectedProductId = this.connectedProductId,
        profilesData = this.profilesData,
        productSettingsModel = this.productSettingsModel,
        displaySettingsModel = this.displaySettingsModel
    )
}

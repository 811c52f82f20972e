/*
 * Implements the SyncApiModel fields as constructor properties and adds two optional firmware
 * fields. Both firmware fields stay null until they are assigned after construction.
 */
package de.melledor.spo.hunting.dashboard.models

class SyncCPFirmwareApiModel(
        override var container: String?,
        override var name: String?,
        override var contentType: String?,
        override var length: Int,
        override var uri: String,
        override var timestamp: Long,
        override var productNumber: String?,
        override var isNewUpdateFlow: Boolean?
) : SyncApiModel {
    var firmware: String? = null
    /**
     * The underscore name is used as the serialized key unless a naming policy changes it.
     */
    var fw_version: String? = null
}

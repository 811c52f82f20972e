/*
 * Implements the SyncApiModel fields for a database sync item. It adds a version that stays null
 * until it is set.
 */
package de.melledor.spo.hunting.dashboard.models

import kotlin.jvm.JvmField

class SyncDataBaseApiModel(
    override var container: String?,
    override var name: String?,
    override var contentType: String?,
    override var length: Int,
    override var uri: String,
    override var timestamp: Long,
    override var productNumber: String?,
    override var isNewUpdateFlow: Boolean?
) : SyncApiModel {
    @JvmField
    var version: String? = null

}

/*
 * Pairs a product id with one settings model and one zeroing-profile row item, compared field by
 * field.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.settings

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel

data class ShanghaiSettingsAndProfilesModel(
    val productId: Int,
    val settings: ShanghaiSettingsModel,
    val profiles: ZeroingProfileRowItemModel,
) {
}

/*
 * Wraps a list of zeroing profile row items under the profileNames field.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.api

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem

data class ShanghaiZeroingProfilesApiRequestModel(
    val profileNames: List<ZeroingProfileRowItem>
)

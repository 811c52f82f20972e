/*
 * Groups a zeroing profile's name, its Tokio backup coordinates and whether the profile is
 * selected.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.api

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileBackupCoordinates

data class TokioZeroingProfileBackup(
    val name : String,
    val coordinates: TokioZeroingProfileBackupCoordinates,
    val isSelected: Boolean
)

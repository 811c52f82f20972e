/*
 * Carries one product's zeroing profiles for the backup API; created and modified default to 0.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.api

import de.melledor.spo.hunting.connectivity.models.shanghai.api.TokioZeroingProfileBackup

data class TokioZeroingProfileBackupApiModel(
    val connectedProductId: Int,
    val profiles: List<TokioZeroingProfileBackup>,
    val created: Long = 0L,
    val modified: Long = 0L,
)

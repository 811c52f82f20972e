/*
 * Holds one connected product's Tokio zeroing profile backups. The created and modified values
 * default to 0 when they are not supplied.
 */
package de.melledor.spo.hunting.connectivity.models.shared.models.api

import de.melledor.spo.hunting.connectivity.models.shanghai.api.TokioZeroingProfileBackup

data class TokioZeroingProfileBackupModel(
    val connectedProductId: Int,
    val profiles: List<TokioZeroingProfileBackup>,
    val created: Long = 0,
    val modified: Long = 0,
)

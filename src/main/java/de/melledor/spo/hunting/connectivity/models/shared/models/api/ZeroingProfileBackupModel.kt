/*
 * Groups zeroing profile backups under a connected product id, with created and modified
 * defaulting to 0.
 */
package de.melledor.spo.hunting.connectivity.models.shared.models.api

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackup

data class ZeroingProfileBackupModel(
    val connectedProductId: Int,
    val profiles: List<ZeroingProfileBackup>,
    val created: Long = 0,
    val modified: Long = 0
)

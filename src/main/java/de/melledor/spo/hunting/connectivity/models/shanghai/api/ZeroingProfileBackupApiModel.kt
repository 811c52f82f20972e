/*
 * Holds one product's zeroing profile backups, with created and modified timestamps that default
 * to zero.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.api

data class ZeroingProfileBackupApiModel(
    val connectedProductId: Int,
    val profiles: List<ZeroingProfileBackup>,
    val created: Long = 0L,
    val modified: Long = 0L
)

/*
 * Saves and loads a Tokio zeroing-profile backup asynchronously. It uses its own
 * TokioZeroingProfileBackupApiModel, not the ZeroingProfileBackupApiModel that
 * IApiCPZeroingProfileBackupService uses.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupApiModel

import org.jdeferred.Promise

interface IApiCPTokioZeroingProfileBackupService {
    fun saveProfileBackup(backup: TokioZeroingProfileBackupApiModel): Promise<TokioZeroingProfileBackupApiModel, Throwable, Int>

    fun loadProfileBackup(id: Int): Promise<TokioZeroingProfileBackupApiModel, Throwable, Int>
}

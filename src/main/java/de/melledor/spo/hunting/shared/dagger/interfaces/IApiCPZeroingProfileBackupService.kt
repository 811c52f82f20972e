/*
 * Saves a ZeroingProfileBackupApiModel and loads one by integer id. Each call returns a Promise
 * that resolves with the model or rejects with a Throwable.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupApiModel

import org.jdeferred.Promise

interface IApiCPZeroingProfileBackupService {
    fun saveProfileBackup(backup: ZeroingProfileBackupApiModel): Promise<ZeroingProfileBackupApiModel, Throwable, Int>

    fun loadProfileBackup(id: Int): Promise<ZeroingProfileBackupApiModel, Throwable, Int>
}

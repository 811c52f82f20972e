/*
 * Fetches database settings for a user-account cloud id and a model name, and checks
 * database-related access for a model name. Each call goes through a jdeferred Promise.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import android.content.Context

import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel

import org.jdeferred.Promise

public interface IApiDbSettingsService {
    /**
     * getDbSettings, getDbSettingsB and getDbSettingsC share one signature with a nullable account
     * id. The check methods resolve to a Boolean, which is a separate outcome from a rejection
     * with a Throwable.
     */
    fun getDbSettings(userAccountCloudId: Long?, modelName: String):Promise<SyncDataBaseApiModel, Throwable, Int>
    fun checkDbPermission(context: Context, modelName: String):Promise<Boolean, Throwable, Int>
    fun getDbSettingsB(userAccountCloudId: Long?, modelName: String):Promise<SyncDataBaseApiModel, Throwable, Int>
    fun checkDbStorage(context: Context, modelName: String):Promise<Boolean, Throwable, Int>
    fun getDbSettingsC(userAccountCloudId: Long?, modelName: String):Promise<SyncDataBaseApiModel, Throwable, Int>
    fun checkDbNetwork(context: Context, modelName: String):Promise<Boolean, Throwable, Int>
}
